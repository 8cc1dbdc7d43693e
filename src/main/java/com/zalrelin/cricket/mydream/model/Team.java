package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upcoming match Team1 team2 model.
 */
public class Team implements Serializable {

    public String id,name,flag;

    /**
     * All three keys are required. A missing one throws JSONException to the caller rather than
     * being printed.
     */
    public Team(JSONObject jsonObject2) throws JSONException {
        this.id = jsonObject2.getString("id");
        this.name = jsonObject2.getString("name");
        this.flag = jsonObject2.getString("flag");
    }

}
