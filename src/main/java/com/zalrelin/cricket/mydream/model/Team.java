/*
 * Reads a team's id, name and flag from JSON and lets JSONException reach the caller, so building
 * a Match fails when any of the three keys is missing.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upcoming match Team1 team2 model.
 */
public class Team implements Serializable {

    public String id,name,flag;

    public Team(JSONObject json) throws JSONException {
        this.id = json.getString("id");
        this.name = json.getString("name");
        this.flag = json.getString("flag");
    }

}
