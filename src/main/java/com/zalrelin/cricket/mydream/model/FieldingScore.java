/*
 * Parses fielding scorecard JSON into one record per fielder, using the same layout as the batting
 * and bowling models. The array constructor splits the entries of each group's "scores" by the
 * group's position: group 0 goes to fieldingScoreTeam1 and group 1 goes to fieldingScoreTeam2. The
 * object constructor fills one fielder's dismissal counts.
 */
package com.zalrelin.cricket.mydream.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class   FieldingScore {
    public String fielder;
    public String playerRunout;
    public String playerStump;
    public String playerBowled;
    public String playerLbw;
    public String playerCatch;
    public String pid;
    public FieldingScore fieldingScore;
    public List<FieldingScore> fieldingScoreTeam1 = new ArrayList<>();
    public List<FieldingScore> fieldingScoreTeam2 = new ArrayList<>();

    /**
     * Groups at index 2 and above are skipped. On the object built here, fieldingScore is left
     * pointing at the last record made.
     */
    public FieldingScore(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++){
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String title = jsonObject.getString("title");
            JSONArray jsonArray1 = jsonObject.getJSONArray("scores");
            for (int j= 0; j<jsonArray1.length(); j++){
                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                if (i==0){
                    fieldingScore = new FieldingScore(jsonObject1);
                    fieldingScoreTeam1.add(fieldingScore);
                } else if (i==1){
                    fieldingScore = new FieldingScore(jsonObject1);
                    fieldingScoreTeam2.add(fieldingScore);
                }
            }
        }
    }

    public FieldingScore(JSONObject object) throws JSONException{
        // The name comes from the "name" key. Every key is required, and a missing one throws
        // JSONException to the caller.
        fielder = object.getString("name");
        pid = object.getString("pid");
        playerRunout = object.getString("runout");
        playerStump = object.getString("stumped");
        playerBowled = object.getString("bowled");
        playerLbw = object.getString("lbw");
        playerCatch = object.getString("catch");
    }

}
