/*
 * Turns a JSON array into a list of Match objects, and re-parses any object's text into a
 * JSONArray.
 */
package com.zalrelin.cricket.mydream.model;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * upCommingMatch model
 */
public class UpcommingMatch{

    public ArrayList<Match> matchList = new ArrayList<>();

    public UpcommingMatch(JSONArray jsonArray) throws JSONException{
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // Match throws on a bad entry, so one malformed element propagates JSONException out
            // of this constructor.
            Match match=new Match(jsonObject);
            matchList.add(match);
            Log.d("list", String.valueOf(matchList));
        }
    }

    /**
     * Parses obj.toString() and returns null when the text is not an array or fails to parse. For
     * example, "{}" gives null and "[1,2]" gives an array of two.
     */
    public static JSONArray objectToJSONArray(Object obj){
        JSONArray array = null;
        Object json = null;
        try {
            json = new JSONTokener(obj.toString()).nextValue();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json instanceof JSONArray){
            array=(JSONArray)json;
        }
        return array;
    }
}
