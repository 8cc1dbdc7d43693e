/*
 * Parses bowling scorecard JSON with the same two-mode layout as the batting model. The array
 * constructor goes through the groups and builds one record for each entry of each group's
 * "scores" array. Records from group 0 go to bowlingScoreTeamA and records from group 1 go to
 * bowlingScoreTeamB. The object constructor fills one bowler's figures.
 */
package com.zalrelin.cricket.mydream.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BowlingScore {
    public String playerW;
    public String playerR;
    public String playerO;
    public String playerM;
    public String playerSR;
    public String pid;
    public String bowler;
    /**
     * bowlingScoreA and bowlingScoreB each end up holding the last record added to their team
     * list.
     */
    public BowlingScore  bowlingScoreA;
    public BowlingScore  bowlingScoreB;
    public List<BowlingScore> bowlingScoreTeamA = new ArrayList<>();
    public List<BowlingScore> bowlingScoreTeamB = new ArrayList<>();
    /**
     * The position of a group, not its title, decides its team. A missing key in any entry throws
     * and stops the whole parse.
     */
    public BowlingScore(JSONArray bowlingScoredetails) throws JSONException {
        for (int i = 0; i < bowlingScoredetails.length(); i++){
            JSONObject jsonObject=bowlingScoredetails.getJSONObject(i);
            String title=jsonObject.getString("title");
            JSONArray jsonArray= jsonObject.getJSONArray("scores");

            for(int j=0; j<jsonArray.length(); j++){
                JSONObject jsonObject1=jsonArray.getJSONObject(j);
                if (i==0){
                    bowlingScoreA=new BowlingScore(jsonObject1);
                    bowlingScoreTeamA.add(bowlingScoreA);
                }else if(i==1) {
                    bowlingScoreB=new BowlingScore(jsonObject1);
                    bowlingScoreTeamB.add(bowlingScoreB);
                }
            }

        }
    }

    public BowlingScore(JSONObject object) throws  JSONException{
        bowler = object.getString("bowler");
        pid = object.getString("pid");
        playerW = object.getString("W");
        playerR = object.getString("R");
        playerO = object.getString("O");
        playerM = object.getString("M");
        // playerSR is filled from the "Econ" key, so for this class it holds the economy value.
        playerSR = object.getString("Econ");
    }
}
