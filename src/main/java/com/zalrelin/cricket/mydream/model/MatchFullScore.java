/*
 * Holds one team's scorecard as Gson fills it from server JSON: totals, a batting list, a bowling
 * list and fall-of-wicket strings, with each batter's dismissal detail nested beneath. Gson binds
 * JSON keys to field names, so the snake_case names here are the wire keys, and only catchX needs
 * @SerializedName. Every class in the tree implements Serializable, so a whole scorecard can be
 * written with Java serialization as long as the two Object-typed fields hold serializable values.
 * Public fields and getter/setter pairs reach the same storage, so a write through either path is
 * seen by the other.
 */
package com.zalrelin.cricket.mydream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Match Full Score Model And getting all match data from server.
 */
public class MatchFullScore implements Serializable {

    /**
     * Whole-number totals. When the key is absent Gson leaves the int at 0, so a missing score
     * reads the same as zero runs.
     */
    public int runs;
    public int wickets;
    /**
     * Kept as text rather than a number, so a value such as "4.2" is stored exactly as sent and
     * never parsed here.
     */
    public String overs;
    /**
     * Also text. Nothing in this class derives it from runs and overs; it holds whatever the JSON
     * carries.
     */
    public String run_rate;
    public String team_name;
    public String flag;
    /**
     * Null, not empty, when the JSON omits the array, so callers must check before iterating.
     */
    public List<BattingBean> batting;
    public List<BowlingBean> bowling;
    /**
     * Plain strings, one per element, with no structure parsed out here. The numeric detail of a
     * dismissal is in each BattingBean's dismissed_at.
     */
    public List<String> fall_of_wickets;

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getRun_rate() {
        return run_rate;
    }

    public void setRun_rate(String run_rate) {
        this.run_rate = run_rate;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this scorecard.
     */
    public List<BattingBean> getBatting() {
        return batting;
    }

    public void setBatting(List<BattingBean> batting) {
        this.batting = batting;
    }

    public List<BowlingBean> getBowling() {
        return bowling;
    }

    public void setBowling(List<BowlingBean> bowling) {
        this.bowling = bowling;
    }

    public List<String> getFall_of_wickets() {
        return fall_of_wickets;
    }

    public void setFall_of_wickets(List<String> fall_of_wickets) {
        this.fall_of_wickets = fall_of_wickets;
    }

    /**
     * One batter's line: counts are ints, strike_rate is a double and out_str is text. The two
     * nested beans are null whenever the JSON omits them, so check dismissed or null before
     * reading them.
     */
    public static class BattingBean implements Serializable {

        /**
         * Gson fills this from a JSON true/false, and an absent key leaves it false.
         */
        public boolean dismissed;
        public DismissedAtBean dismissed_at;
        public String player_name;
        public int runs;
        public int balls;
        public int fours;
        public int sixes;
        public int dots;
        /**
         * A double, so a value like 133.33 keeps its fraction. It is taken as sent and never
         * recomputed from runs and balls in this class.
         */
        public double strike_rate;
        /**
         * Free-text form of the dismissal, kept apart from the structured beans below.
         */
        public String out_str;
        public BallOfDismissedBean ball_of_dismissed;


        /**
         * Gson ignores accessors and reads the field directly, so renaming this is-prefixed getter
         * does not affect parsing.
         */
        public boolean isDismissed() {
            return dismissed;
        }

        public void setDismissed(boolean dismissed) {
            this.dismissed = dismissed;
        }

        public DismissedAtBean getDismissed_at() {
            return dismissed_at;
        }

        public void setDismissed_at(DismissedAtBean dismissed_at) {
            this.dismissed_at = dismissed_at;
        }

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public int getRuns() {
            return runs;
        }

        public void setRuns(int runs) {
            this.runs = runs;
        }

        public int getBalls() {
            return balls;
        }

        public void setBalls(int balls) {
            this.balls = balls;
        }

        public int getFours() {
            return fours;
        }

        public void setFours(int fours) {
            this.fours = fours;
        }

        public int getSixes() {
            return sixes;
        }

        public void setSixes(int sixes) {
            this.sixes = sixes;
        }

        public int getDots() {
            return dots;
        }

        public void setDots(int dots) {
            this.dots = dots;
        }

        public double getStrike_rate() {
            return strike_rate;
        }

        public void setStrike_rate(double strike_rate) {
            this.strike_rate = strike_rate;
        }

        public String getOut_str() {
            return out_str;
        }

        public void setOut_str(String out_str) {
            this.out_str = out_str;
        }

        public BallOfDismissedBean getBall_of_dismissed() {
            return ball_of_dismissed;
        }

        public void setBall_of_dismissed(BallOfDismissedBean ball_of_dismissed) {
            this.ball_of_dismissed = ball_of_dismissed;
        }


        /**
         * Numeric snapshot of the dismissal. team_runs, over, ball and wicket_index are ints that
         * read 0 when absent, so a 0 here may be a real value or a missing key.
         */
        public static class DismissedAtBean implements Serializable {

            public int team_runs;
            public int over;
            public int ball;
            public int wicket_index;
            /**
             * Kept as an opaque string; nothing here parses it or looks it up.
             */
            public String ball_key;

            public int getTeam_runs() {
                return team_runs;
            }

            public void setTeam_runs(int team_runs) {
                this.team_runs = team_runs;
            }

            public int getOver() {
                return over;
            }

            public void setOver(int over) {
                this.over = over;
            }

            public int getBall() {
                return ball;
            }

            public void setBall(int ball) {
                this.ball = ball;
            }

            public int getWicket_index() {
                return wicket_index;
            }

            public void setWicket_index(int wicket_index) {
                this.wicket_index = wicket_index;
            }

            public String getBall_key() {
                return ball_key;
            }

            public void setBall_key(String ball_key) {
                this.ball_key = ball_key;
            }
        }

        /**
         * Record of the ball on which the batter fell, mostly as strings, with nested bowler,
         * batsman, fielder and team counters. Here ball is a String while over is an int, so the
         * two cannot be combined arithmetically without parsing ball first.
         */
        public static class BallOfDismissedBean implements Serializable {

            public String match;
            public String innings;
            public String updated;
            public String ball;
            public int over;
            public BowlerBean bowler;
            public BatsmanBean batsman;
            public String nonstriker;
            public String striker;
            /**
             * Typed Object, so Gson fills it with whatever generic value the JSON holds (a map,
             * list, number, string, boolean or null). Callers must check the runtime type before
             * casting.
             */
            public Object other_fielder;
            /**
             * Gets the same generic handling as other_fielder. Java serialization of this bean
             * fails at runtime if the value stored here is not Serializable.
             */
            public Object wagon_position;
            public String wicket;
            public String status;
            public String wicket_type;
            public String decision_by;
            public FielderBean fielder;
            public TeamBean team;
            public String batting_team;
            public String comment;
            public String extras;
            /**
             * Wildcard list. Gson builds its elements as generic values, and code holding it as
             * List<?> can read them only as Object.
             */
            public List<?> highlight_names_keys;
            public String ball_type;

            public String getMatch() {
                return match;
            }

            public void setMatch(String match) {
                this.match = match;
            }

            public String getInnings() {
                return innings;
            }

            public void setInnings(String innings) {
                this.innings = innings;
            }

            public String getUpdated() {
                return updated;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public String getBall() {
                return ball;
            }

            public void setBall(String ball) {
                this.ball = ball;
            }

            public int getOver() {
                return over;
            }

            public void setOver(int over) {
                this.over = over;
            }

            public BowlerBean getBowler() {
                return bowler;
            }

            public void setBowler(BowlerBean bowler) {
                this.bowler = bowler;
            }

            public BatsmanBean getBatsman() {
                return batsman;
            }

            public void setBatsman(BatsmanBean batsman) {
                this.batsman = batsman;
            }

            public String getNonstriker() {
                return nonstriker;
            }

            public void setNonstriker(String nonstriker) {
                this.nonstriker = nonstriker;
            }

            public String getStriker() {
                return striker;
            }

            public void setStriker(String striker) {
                this.striker = striker;
            }

            /**
             * Returns the raw generic value; no conversion to a typed bean happens here.
             */
            public Object getOther_fielder() {
                return other_fielder;
            }

            public void setOther_fielder(Object other_fielder) {
                this.other_fielder = other_fielder;
            }

            public Object getWagon_position() {
                return wagon_position;
            }

            public void setWagon_position(Object wagon_position) {
                this.wagon_position = wagon_position;
            }

            public String getWicket() {
                return wicket;
            }

            public void setWicket(String wicket) {
                this.wicket = wicket;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getWicket_type() {
                return wicket_type;
            }

            public void setWicket_type(String wicket_type) {
                this.wicket_type = wicket_type;
            }

            public String getDecision_by() {
                return decision_by;
            }

            public void setDecision_by(String decision_by) {
                this.decision_by = decision_by;
            }

            public FielderBean getFielder() {
                return fielder;
            }

            public void setFielder(FielderBean fielder) {
                this.fielder = fielder;
            }

            public TeamBean getTeam() {
                return team;
            }

            public void setTeam(TeamBean team) {
                this.team = team;
            }

            public String getBatting_team() {
                return batting_team;
            }

            public void setBatting_team(String batting_team) {
                this.batting_team = batting_team;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getExtras() {
                return extras;
            }

            public void setExtras(String extras) {
                this.extras = extras;
            }

            public List<?> getHighlight_names_keys() {
                return highlight_names_keys;
            }

            public void setHighlight_names_keys(List<?> highlight_names_keys) {
                this.highlight_names_keys = highlight_names_keys;
            }

            public String getBall_type() {
                return ball_type;
            }

            public void setBall_type(String ball_type) {
                this.ball_type = ball_type;
            }

            /**
             * Per-ball counters for the bowler of this delivery. key is a string, and the int
             * fields read 0 when absent.
             */
            public static class BowlerBean implements Serializable {

                public String key;
                public int runs;
                public int extras;
                public int wicket;
                public int ball_count;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public int getRuns() {
                    return runs;
                }

                public void setRuns(int runs) {
                    this.runs = runs;
                }

                public int getExtras() {
                    return extras;
                }

                public void setExtras(int extras) {
                    this.extras = extras;
                }

                public int getWicket() {
                    return wicket;
                }

                public void setWicket(int wicket) {
                    this.wicket = wicket;
                }

                public int getBall_count() {
                    return ball_count;
                }

                public void setBall_count(int ball_count) {
                    this.ball_count = ball_count;
                }
            }

            /**
             * Per-ball counters for the batter. The keys six, four and dotball differ from
             * BattingBean's sixes, fours and dots, so the two beans cannot share one field
             * mapping.
             */
            public static class BatsmanBean implements Serializable {

                public String key;
                public int runs;
                public int six;
                public int four;
                public int dotball;
                public int ball_count;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public int getRuns() {
                    return runs;
                }

                public void setRuns(int runs) {
                    this.runs = runs;
                }

                public int getSix() {
                    return six;
                }

                public void setSix(int six) {
                    this.six = six;
                }

                public int getFour() {
                    return four;
                }

                public void setFour(int four) {
                    this.four = four;
                }

                public int getDotball() {
                    return dotball;
                }

                public void setDotball(int dotball) {
                    this.dotball = dotball;
                }

                public int getBall_count() {
                    return ball_count;
                }

                public void setBall_count(int ball_count) {
                    this.ball_count = ball_count;
                }
            }

            /**
             * Fielding counters for the dismissal ball. Each int binds to the JSON key of the same
             * name, except catchX.
             */
            public static class FielderBean implements Serializable {

                public String key;
                public int stumbed;
                // "catch" is a Java keyword, so the JSON key is mapped explicitly
                @SerializedName("catch")
                public int catchX;
                public int runout;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public int getStumbed() {
                    return stumbed;
                }

                public void setStumbed(int stumbed) {
                    this.stumbed = stumbed;
                }

                /**
                 * Accessor names follow the Java field, not the JSON key, because Gson binds only
                 * through the annotated field.
                 */
                public int getCatchX() {
                    return catchX;
                }

                public void setCatchX(int catchX) {
                    this.catchX = catchX;
                }

                public int getRunout() {
                    return runout;
                }

                public void setRunout(int runout) {
                    this.runout = runout;
                }
            }

            /**
             * Team counters carried with this ball. They use the same four int names as BowlerBean
             * minus key, each reading 0 when absent.
             */
            public static class TeamBean implements Serializable {

                public int runs;
                public int extras;
                public int wicket;
                public int ball_count;

                public int getRuns() {
                    return runs;
                }

                public void setRuns(int runs) {
                    this.runs = runs;
                }

                public int getExtras() {
                    return extras;
                }

                public void setExtras(int extras) {
                    this.extras = extras;
                }

                public int getWicket() {
                    return wicket;
                }

                public void setWicket(int wicket) {
                    this.wicket = wicket;
                }

                public int getBall_count() {
                    return ball_count;
                }

                public void setBall_count(int ball_count) {
                    this.ball_count = ball_count;
                }
            }
        }
    }

    /**
     * One bowler's figures. overs is text like MatchFullScore.overs while balls is an int, and
     * economy is a double taken as sent rather than derived from runs and balls here.
     */
    public static class BowlingBean implements Serializable {

        public String player_name;
        public String overs;
        public int balls;
        public int runs;
        public int maiden_overs;
        public int wickets;
        public double economy;
        public int dots;
        public int extras;

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public String getOvers() {
            return overs;
        }

        public void setOvers(String overs) {
            this.overs = overs;
        }

        public int getBalls() {
            return balls;
        }

        public void setBalls(int balls) {
            this.balls = balls;
        }

        public int getRuns() {
            return runs;
        }

        public void setRuns(int runs) {
            this.runs = runs;
        }

        public int getMaiden_overs() {
            return maiden_overs;
        }

        public void setMaiden_overs(int maiden_overs) {
            this.maiden_overs = maiden_overs;
        }

        public int getWickets() {
            return wickets;
        }

        public void setWickets(int wickets) {
            this.wickets = wickets;
        }

        public double getEconomy() {
            return economy;
        }

        public void setEconomy(double economy) {
            this.economy = economy;
        }

        public int getDots() {
            return dots;
        }

        public void setDots(int dots) {
            this.dots = dots;
        }

        public int getExtras() {
            return extras;
        }

        public void setExtras(int extras) {
            this.extras = extras;
        }
    }
}
