/*
 * Holds one prize row with a league_id, read from JSON. price, rank and type are stored as
 * winnerPrice, winnerRank and priceType, and a missing key is caught and printed, leaving it and
 * the later fields null.
 */
package com.zalrelin.cricket.mydream.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * winnerPrice model.
 */
public class WinnerPrice {

    public String id,winnerPrice,priceType,leaguesId,winnerRank;


    public WinnerPrice(JSONObject jsonObject) {

        try {

            this.id = jsonObject.getString("id");
            this.leaguesId = jsonObject.getString("league_id");
            this.winnerPrice = jsonObject.getString("price");
            this.winnerRank = jsonObject.getString("rank");
            this.priceType = jsonObject.getString("type");


        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
