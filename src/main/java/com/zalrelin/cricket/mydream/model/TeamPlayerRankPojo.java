/*
 * Wraps a status string and a list of ranking rows. Field names are spelled exactly as the JSON
 * keys that TeamPlayerRank reads by hand, such as match_id, team_name and points. Both the wrapper
 * and its rows implement Serializable.
 */
package com.zalrelin.cricket.mydream.model;

import java.io.Serializable;
import java.util.List;

/**
 * Team Player Rank Model with player points.
 */
public class TeamPlayerRankPojo implements Serializable {

    public String status;
    /**
     * Null rather than empty until setData is called or a mapper fills it.
     */
    public List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        public String id;
        public String match_id;
        public String player_id;
        /**
         * Holds the value of the image key, which TeamPlayerRank stores as playerImage.
         */
        public String image;
        public String name;
        public String team_name;
        /**
         * Text, as in TeamPlayerRank. Comparing or sorting points as numbers needs parsing first,
         * because string order puts "9" after "10".
         */
        public String points;
        public String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getPlayer_id() {
            return player_id;
        }

        public void setPlayer_id(String player_id) {
            this.player_id = player_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
