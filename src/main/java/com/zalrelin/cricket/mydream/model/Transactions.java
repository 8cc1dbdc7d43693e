/*
 * Holds one transaction row from JSON. The five keys are read in order, and a missing key is
 * caught and printed, leaving it and the later fields null.
 */
package com.zalrelin.cricket.mydream.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * My transaction model.
 */
public class Transactions {

    public Transactions(JSONObject jsonObject1) {

        try {

            this.id=jsonObject1.getString("id");
            this.user_id=jsonObject1.getString("user_id");
            this.title=jsonObject1.getString("title");
            this.amount=jsonObject1.getString("amount");
            this.created_date=jsonObject1.getString("created_date");


        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves all five fields null.
     */
    public Transactions() {

    }

    public String id,user_id,title,amount,created_date;
}
