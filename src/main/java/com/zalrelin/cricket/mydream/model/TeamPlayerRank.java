/*
 * Holds a player's ranking row, either parsed from JSON or built from five strings; points arrive
 * as text.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Team player rank model to get player info from server and set.
 */
public class TeamPlayerRank implements Serializable {

    public String id,matchId,playerId,playerName,playerImage,teamName,playerPoints,playerType;

    /**
     * Reads eight keys in order. A missing one is caught and printed, leaving it and the later
     * fields null.
     */
    public TeamPlayerRank(JSONObject jsonObject) {
        try {

            this.id=jsonObject.getString("id");
            this.matchId=jsonObject.getString("match_id");
            this.playerId=jsonObject.getString("player_id");
            this.playerImage=jsonObject.getString("image");
            this.playerName=jsonObject.getString("name");
            this.teamName=jsonObject.getString("team_name");
            this. playerPoints=jsonObject.getString("points");
            this.playerType =jsonObject.getString("type");


        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves id, matchId and playerPoints null, so code reading points from such an instance must
     * handle null.
     */
    public TeamPlayerRank(String playerId, String playerImage, String playerName, String teamName, String playerType) {
        this.playerId = playerId;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.teamName = teamName;
        this.playerType = playerType;
    }
}
