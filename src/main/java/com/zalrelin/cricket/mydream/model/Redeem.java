/*
 * Holds one redeem or add-money record read from JSON. The seven keys are read in order, and a
 * missing key is caught and printed, leaving it and the later fields null.
 */
package com.zalrelin.cricket.mydream.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Redeem and add money model.
 */

public class Redeem {

    public Redeem(JSONObject jsonObject1) {
        try {

            this.id = jsonObject1.getString("id");
            this.user_id = jsonObject1.getString("user_id");
            this.detail = jsonObject1.getString("detail");
            this.amount = jsonObject1.getString("amount");
            this.created_date = jsonObject1.getString("created_date");
            this.status = jsonObject1.getString("status");
            this.type = jsonObject1.getString("type");


        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves every field null. Values must then be set through the public fields or setType.
     */
    public Redeem(){

    }

    public String id,user_id,detail,amount,created_date,status,type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
