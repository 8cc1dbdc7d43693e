/*
 * Serializable contest record, built from a JSON object or left empty and filled through the
 * setters. Every value is held as a string, including numbers such as fee and spots, so callers
 * parse them when they need arithmetic.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Leagues implements Serializable {
    /**
     * All eleven fields are strings that stay null until they are set, either by the JSON
     * constructor or a setter.
     */
    public String id,name,matchId,cPrize,spots,winner,fee,joined,info,myTeams,contest_full;
    /**
     * Each getString throws when its key is missing, and the catch only prints a stack trace. The
     * fields after the failing key then stay null; for example, a missing "joined" leaves joined,
     * info, myTeams and contest_full unset. winner is read from "winners".
     */
    public Leagues(JSONObject jsonObject){
        try{
            id=jsonObject.getString("id");
            name=jsonObject.getString("name");
            matchId=jsonObject.getString("match_id");
            cPrize=jsonObject.getString("c_prize");
            spots=jsonObject.getString("spots");
            winner=jsonObject.getString("winners");
            fee=jsonObject.getString("fee");
            joined=jsonObject.getString("joined");
            info=jsonObject.getString("info");
            myTeams=jsonObject.getString("my_teams");
            // optString does not throw; it returns an empty string when the key is absent. This
            // line is only reached if every earlier key was present.
            contest_full=jsonObject.optString("contest_full");

        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Empty constructor for callers that fill the record through the setters.
     */
    public Leagues() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getcPrize() {
        return cPrize;
    }

    public void setcPrize(String cPrize) {
        this.cPrize = cPrize;
    }

    public String getSpots() {
        return spots;
    }

    public void setSpots(String spots) {
        this.spots = spots;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getJoined() {
        return joined;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMyTeams() {
        return myTeams;
    }

    public void setMyTeams(String myTeams) {
        this.myTeams = myTeams;
    }

    public String getContest_full() {
        return contest_full;
    }

    public void setContest_full(String contest_full) {
        this.contest_full = contest_full;
    }
}
