/*
 * Serializable holder for one coin entry, with getters and setters. It can be filled from a JSON
 * object or built empty and filled through the setters.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Coin implements Serializable {
    public boolean isad;
    public String id;
    public String user_id;
    public String title;
    public String amount;
    public String create_date;

    /**
     * Builds an empty entry; every field stays null and isad stays false until it is set.
     */
    public Coin() {
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Keys are read in order, and the first missing one prints a stack trace and ends parsing. For
     * example, a missing "amount" leaves amount and create_date null. create_date is read from
     * "created_date", and isad is never set here.
     */
    public Coin(JSONObject jsonObject){
        try {
            id = jsonObject.getString("id");
            user_id = jsonObject.getString("user_id");
            title = jsonObject.getString("title");
            amount = jsonObject.getString("amount");
            create_date = jsonObject.getString("created_date");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
