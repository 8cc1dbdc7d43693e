package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** The second team of a match (Match's "team2" object); the sibling of team1. */
public class team2 implements Serializable {

    public String id,name,flag;

    /**
     * Reads the same required keys as Team. A missing one throws JSONException.
     */
    public team2(JSONObject jsonObject1) throws JSONException {
        this.id = jsonObject1.getString("id");
        this.name = jsonObject1.getString("name");
        this.flag = jsonObject1.getString("flag");
    }
}
