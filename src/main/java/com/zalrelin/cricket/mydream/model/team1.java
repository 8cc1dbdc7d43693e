package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class team1 implements Serializable {

    public String id,name,flag;

    /**
     * Reads the same required keys as Team. A missing one throws JSONException.
     */
    public team1(JSONObject jsonObject1) throws JSONException {
        this.id = jsonObject1.getString("id");
        this.name = jsonObject1.getString("name");
        this.flag = jsonObject1.getString("flag");
    }
}
