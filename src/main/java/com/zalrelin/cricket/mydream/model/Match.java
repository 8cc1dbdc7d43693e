/*
 * Builds a match from one JSON object. getString reads match_id, schedule, type and status, so a
 * missing key throws JSONException to the caller, while leagues is optional. Each side is parsed
 * twice from the same nested object: once into a Team field and once into a one-element list.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upcoming Match Model.
 * getting all data from json by constructor function..
 */
public class Match implements Serializable {

    public String matchId,schedule,matchType,matchStatus,leagues;

    public Team teama,teamb;
    public List<team1> team1List = new ArrayList<>();
    public List<team2> team2List = new ArrayList<>();

    public  Match(){}

    public Match(JSONObject jsonObject) throws JSONException {
        this.matchId = jsonObject.getString("match_id");
        this.schedule = jsonObject.getString("schedule");
        this.matchType = jsonObject.getString("type");
        this.matchStatus = jsonObject.getString("status");
        this.leagues = jsonObject.optString("leagues");
        // The nested team1 and team2 objects feed both teama/teamb and the two lists below, so a
        // missing side throws before either list gets its entry.
        this.teama =new Team(jsonObject.getJSONObject("team1"));
        this.teamb =new Team(jsonObject.getJSONObject("team2"));


        JSONObject jsonObject1 = jsonObject.getJSONObject("team1");
        team1 team1 = new team1(jsonObject1);
        team1List.add(team1);

        JSONObject jsonObject2 = jsonObject.getJSONObject("team2");
        team2 team2 = new team2(jsonObject2);
        team2List.add(team2);

    }


}
