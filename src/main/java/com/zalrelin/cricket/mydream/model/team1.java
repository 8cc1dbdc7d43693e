/*
 * Reads id, name and flag exactly as Team does. Match builds one of each from the same team1
 * object.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class team1 implements Serializable {

    public String id,name,flag;

    public team1(JSONObject json) throws JSONException {
        this.id = json.getString("id");
        this.name = json.getString("name");
        this.flag = json.getString("flag");
    }
}
