/*
 * Fills a participant from one JSON object, reading seven string keys in order. A missing key is
 * caught and printed, leaving that field and every later one null rather than failing the caller.
 */
package com.zalrelin.cricket.mydream.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * participant model to get data from server.
 *
 */
public class Participant {

    public  String id,leaguesId,uTeamId,userId,createdDate,userName,image,userImage;
    public  List<Participant> participantList = new ArrayList<>();

    public Participant() {

    }

    /**
     * Returns the live list, so a caller that adds entries changes this participant's children
     * directly.
     */
    public List<Participant> getChildItems() {
        return participantList;
    }

    public Participant(JSONObject json) {
        try {
            this.id = json.getString("id");
            this.userId = json.getString("user_id");
            this.leaguesId=json.getString("league_id");
            this.uTeamId=json.getString("u_team_id");
            this.createdDate=json.getString("created_date");
            this.userName=json.getString("name");
            this.image=json.getString("image");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
