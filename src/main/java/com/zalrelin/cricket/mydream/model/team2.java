/*
 * Holds a team's id, name and flag as public strings, all three copied from one JSON object at
 * construction, so a built instance is never partly filled.
 */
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
    public team2(JSONObject json) throws JSONException {
        this.id = json.getString("id");
        this.name = json.getString("name");
        this.flag = json.getString("flag");
    }
}
