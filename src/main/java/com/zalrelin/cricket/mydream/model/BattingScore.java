/*
 * Parses batting scorecard JSON into one record per batsman, in two modes. The array constructor
 * walks innings groups that each hold a "title" and a "scores" array, and builds every entry with
 * the object constructor. Entries from the first group go to battingScoreTeam1 and entries from
 * the second group go to battingScoreTeam2. Groups after the second are read but not stored. The
 * object built this way leaves its own batsman fields null and only holds the two lists.
 */
package com.zalrelin.cricket.mydream.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BattingScore {
    public String player6s;
    public String player4s;
    public String playerR;
    public String playerB;
    public String playerDismissalInfo;
    public String playerSR;
    public String pid;
    public String batsman;
    public String playerDetail;

    /**
     * The group index i alone picks the list, so the team split depends on the order of the array,
     * not on the group title.
     */
    public BattingScore(JSONArray battingScoredetails) throws JSONException {
        for (int i = 0; i < battingScoredetails.length(); i++){
            JSONObject jsonObject=battingScoredetails.getJSONObject(i);
            String title=jsonObject.getString("title");
            JSONArray jsonArray= jsonObject.getJSONArray("scores");

            for(int j=0; j<jsonArray.length(); j++){
                JSONObject jsonObject1=jsonArray.getJSONObject(j);
                if (i==0){
                    battingScore=new BattingScore(jsonObject1);
                    battingScoreTeam1.add(battingScore);
                }else if(i==1) {
                    battingScore=new BattingScore(jsonObject1);
                    battingScoreTeam2.add(battingScore);
                }
            }

        }
    }

    /**
     * After the array constructor runs, this holds the last record it built; the lists hold all of
     * them.
     */
    public BattingScore battingScore;
    public List<BattingScore> battingScoreTeam1 = new ArrayList<>();
    public List<BattingScore> battingScoreTeam2 = new ArrayList<>();
    /**
     * Each getString throws JSONException when its key is missing, which ends this record and,
     * through the array constructor, the whole parse.
     */
    public BattingScore(JSONObject object) throws JSONException{
        batsman = object.getString("batsman");
        pid = object.getString("pid");
        player6s = object.getString("6s");
        player4s = object.getString("4s");
        playerR = object.getString("R");
        playerB = object.getString("B");
        playerDismissalInfo = object.getString("dismissal-info");
        playerSR = object.getString("SR");

        // Only the "Extras" row reads "detail", so other rows may omit that key and keep
        // playerDetail null.
        if (batsman.equals("Extras")){
            playerDetail =object.getString("detail");
        }

    }

}
