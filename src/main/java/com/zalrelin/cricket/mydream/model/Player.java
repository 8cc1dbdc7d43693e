/*
 * Describes one selectable player, built either from a JSON object or from five plain strings. It
 * carries a mutable selection flag that neither constructor sets, so the flag starts false.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Player Model to get player detail from server.
 */
public class Player implements Serializable {

    public String playerId,playerImage,playerName,playerTeam,playerType;

    public boolean playerSelected;

    public boolean isPlayerSelected() {
        return playerSelected;
    }

    public void setPlayerSelected(boolean playerSelected) {
        this.playerSelected = playerSelected;
    }

    public Player(JSONObject jsonObject) {

       try {

           this.playerId = jsonObject.getString("player_id");
           this.playerImage=jsonObject.getString("image");
           this.playerName=jsonObject.getString("name");
           this.playerTeam=jsonObject.getString("team");
           // optString means a missing type does not throw. The getString reads above do throw,
           // and the catch then leaves the failing field and all later ones null.
           this.playerType=jsonObject.optString("type");

       }catch (JSONException e){
           e.printStackTrace();
       }

    }

    public Player(String playerId, String playerImage, String playerName, String playerTeam, String playerType) {
        this.playerId = playerId;
        this.playerImage = playerImage;
        this.playerName = playerName;
        this.playerTeam = playerTeam;
        this.playerType = playerType;
    }

}
