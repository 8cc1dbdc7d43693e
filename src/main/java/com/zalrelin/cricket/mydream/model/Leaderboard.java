/*
 * Serializable record of one leaderboard row, built from a JSON object or left empty for the
 * caller to fill. The name, avatar and prize values are kept as raw strings, and rank and points
 * are never parsed as numbers.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Leaderboard implements Serializable {
    public String userId;
    public String uTeamId;
    public String userName;
    public String points;
    public String createdDate;
    public String rank;
    public String prize;
    public String prizeType;
    public String userImage;

    public Leaderboard() {
    }

    /**
     * Keys are read in order and the first missing one stops parsing. For example, a missing
     * "rank" leaves rank, prize, prizeType and userImage null.
     */
    public Leaderboard(JSONObject jsonObject){
        try {

            userId = jsonObject.getString("user_id");
            uTeamId = jsonObject.getString("u_team_id");
            userName = jsonObject.getString("name");
            points = jsonObject.getString("points");
            createdDate = jsonObject.getString("created_date");
            rank = jsonObject.getString("rank");
            prize = jsonObject.getString("prize");
            prizeType = jsonObject.getString("prize_type");
            userImage = jsonObject.getString("image");

        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
