/*
 * Gson data model for a full match scorecard. The root holds match_info, a list of innings and a
 * message string. Each InningsBean holds batting and bowling lines and fall-of-wickets text. Each
 * BattingBean can carry where the batsman fell and a full record of that ball. With Gson's default
 * naming, each field reads the JSON key spelled like its name, or its @SerializedName, so renaming
 * a field quietly stops it being filled. Missing keys leave object fields null and number or
 * boolean fields at 0 or false.
 */
package com.zalrelin.cricket.mydream.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullScoreNewApiPojo {

    /**
     * One entry per innings, in JSON order. It is null, not empty, when the response has no
     * "innings" key, so callers must check before they iterate.
     */
    public List<InningsBean> innings;
    public MatchInfoBean match_info;
    public String msg;

    /**
     * Returns the list Gson built, not a copy, so a caller's changes to it show up in this object.
     */
    public List<InningsBean> getInnings() {
        return innings;
    }

    public MatchInfoBean getMatch_info() {
        return match_info;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * are seen here too.
     */
    public void setInnings(List<InningsBean> innings) {
        this.innings = innings;
    }

    public void setMatch_info(MatchInfoBean match_info) {
        this.match_info = match_info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Match header. Every value, time and teams included, stays a raw string as sent, so any date
     * parsing or team splitting falls to callers.
     */
    public static class MatchInfoBean {

        public String format;
        public String match;
        public String season;
        /**
         * Both sides come as a single string, not a list, in whatever format the server uses.
         */
        public String teams;
        public String time;
        public String toss;
        public String venue;

        public String getFormat() {
            return format;
        }

        public String getMatch() {
            return match;
        }

        public String getSeason() {
            return season;
        }

        public String getTeams() {
            return teams;
        }

        public String getTime() {
            return time;
        }

        public String getToss() {
            return toss;
        }

        public String getVenue() {
            return venue;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setMatch(String match) {
            this.match = match;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public void setTeams(String teams) {
            this.teams = teams;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToss(String toss) {
            this.toss = toss;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }
    }

    /**
     * One innings of the scorecard. runs and wickets are ints, but overs and run_rate are strings,
     * so an overs value such as "19.4" stays text and is never turned into a number here.
     */
    public static class InningsBean {

        public String flag;
        public String overs;
        public String run_rate;
        /**
         * Gson needs a JSON number here, or a string that parses as an int; a value such as
         * "120/3" makes the whole parse fail.
         */
        public int runs;
        public String team_name;
        public int wickets;
        /**
         * Batting lines in JSON order; an innings without a "batting" key gets null here, not an
         * empty list.
         */
        public List<BattingBean> batting;
        public List<BowlingBean> bowling;
        /**
         * Each wicket is kept as a preformatted string, so this list gives no numeric fields to
         * sort or sum.
         */
        public List<String> fall_of_wickets;

        public List<BattingBean> getBatting() {
            return batting;
        }

        public List<BowlingBean> getBowling() {
            return bowling;
        }

        public List<String> getFall_of_wickets() {
            return fall_of_wickets;
        }

        public String getFlag() {
            return flag;
        }

        public String getOvers() {
            return overs;
        }

        public String getRun_rate() {
            return run_rate;
        }

        public int getRuns() {
            return runs;
        }

        public String getTeam_name() {
            return team_name;
        }

        public int getWickets() {
            return wickets;
        }

        public void setBatting(List<BattingBean> batting) {
            this.batting = batting;
        }

        public void setBowling(List<BowlingBean> bowling) {
            this.bowling = bowling;
        }

        public void setFall_of_wickets(List<String> fall_of_wickets) {
            this.fall_of_wickets = fall_of_wickets;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setOvers(String overs) {
            this.overs = overs;
        }

        public void setRun_rate(String run_rate) {
            this.run_rate = run_rate;
        }

        public void setRuns(int runs) {
            this.runs = runs;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setWickets(int wickets) {
            this.wickets = wickets;
        }

        /**
         * One batsman's line. dismissed_at and ball_of_dismissed carry the detail of the wicket
         * and are null when the JSON leaves them out.
         */
        public static class BattingBean {

            /**
             * Balls, dots, fours, runs and sixes are ints, so a JSON number with a fractional
             * part, such as 12.5, fails the parse rather than being rounded.
             */
            public int balls;
            public int dots;
            /**
             * A missing key reads as false, so in this object an absent flag and a not-out batsman
             * look the same.
             */
            public boolean dismissed;
            public DismissedAtBean dismissed_at;
            public int fours;
            /**
             * Ready-made dismissal text, kept apart from the structured dismissal objects below;
             * the two are not checked against each other.
             */
            public String out_str;
            public String player_name;
            public int runs;
            public int sixes;
            /**
             * A double, so fractional values such as 133.33 are kept. Integer JSON numbers are
             * accepted here as well.
             */
            public double strike_rate;
            /**
             * Record of the delivery on which the batsman was out, with nested tallies for the
             * batsman, bowler, fielder and team.
             */
            public BallOfDismissedBean ball_of_dismissed;

            public int getBalls() {
                return balls;
            }

            public int getDots() {
                return dots;
            }

            public boolean isDismissed() {
                return dismissed;
            }

            public DismissedAtBean getDismissed_at() {
                return dismissed_at;
            }

            public int getFours() {
                return fours;
            }

            public String getOut_str() {
                return out_str;
            }

            public String getPlayer_name() {
                return player_name;
            }

            public int getRuns() {
                return runs;
            }

            public int getSixes() {
                return sixes;
            }

            public double getStrike_rate() {
                return strike_rate;
            }

            public BallOfDismissedBean getBall_of_dismissed() {
                return ball_of_dismissed;
            }

            public void setBalls(int balls) {
                this.balls = balls;
            }

            public void setDots(int dots) {
                this.dots = dots;
            }

            public void setDismissed(boolean dismissed) {
                this.dismissed = dismissed;
            }

            public void setDismissed_at(DismissedAtBean dismissed_at) {
                this.dismissed_at = dismissed_at;
            }

            public void setFours(int fours) {
                this.fours = fours;
            }

            public void setOut_str(String out_str) {
                this.out_str = out_str;
            }

            public void setPlayer_name(String player_name) {
                this.player_name = player_name;
            }

            public void setRuns(int runs) {
                this.runs = runs;
            }

            public void setSixes(int sixes) {
                this.sixes = sixes;
            }

            public void setStrike_rate(double strike_rate) {
                this.strike_rate = strike_rate;
            }

            public void setBall_of_dismissed(BallOfDismissedBean ball_of_dismissed) {
                this.ball_of_dismissed = ball_of_dismissed;
            }

            /**
             * Position of the wicket, given as ball, over, ball_key, team_runs and wicket_index.
             * Here over is a double, so a value like 12.3 keeps its decimal part, while
             * InningsBean.overs holds the same kind of value as text.
             */
            public static class DismissedAtBean {

                public int ball;
                public String ball_key;
                public double over;
                public int team_runs;
                public int wicket_index;

                public int getBall() {
                    return ball;
                }

                public String getBall_key() {
                    return ball_key;
                }

                public double getOver() {
                    return over;
                }

                public int getTeam_runs() {
                    return team_runs;
                }

                public int getWicket_index() {
                    return wicket_index;
                }

                public void setBall(int ball) {
                    this.ball = ball;
                }

                public void setBall_key(String ball_key) {
                    this.ball_key = ball_key;
                }

                public void setOver(double over) {
                    this.over = over;
                }

                public void setTeam_runs(int team_runs) {
                    this.team_runs = team_runs;
                }

                public void setWicket_index(int wicket_index) {
                    this.wicket_index = wicket_index;
                }
            }

            /**
             * Record of one delivery. Most values are strings, extras and wicket included, while
             * runs and over are numbers. If the JSON sends a number for a string field, Gson reads
             * it in as its text, so such fields still fill.
             */
            public static class BallOfDismissedBean {

                public String ball;
                public String ball_type;
                public BatsmanBean batsman;
                public BowlerBean bowler;
                public String decision_by;
                public FielderBean fielder;
                public String extras;
                public String match;
                public String nonstriker;
                /**
                 * Declared as Object, so Gson fills it with whatever shape arrives: a map for a
                 * JSON object, a list for an array, a Double for any number, a String, a Boolean,
                 * or null. Callers must check the runtime type before they cast.
                 */
                public Object other_fielder;
                public String status;
                public String striker;
                public TeamBean team;
                public String wicket;
                public int runs;
                public String updated;
                public String innings;
                public double over;
                public String over_str;
                public String batting_team;

                /**
                 * These accessors come before the declarations of comment and wicket_type. Java
                 * allows this, and Gson maps those fields like all the others, whatever their
                 * order.
                 */
                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public String getWicket_type() {
                    return wicket_type;
                }

                public void setWicket_type(String wicket_type) {
                    this.wicket_type = wicket_type;
                }

                /**
                 * Free text read from the "comment" key and stored without any parsing.
                 */
                public String comment;

                /**
                 * Read from the "wicket_type" key as a string. No fixed set of values is enforced
                 * here.
                 */
                public String wicket_type;

                public String getBall() {
                    return ball;
                }

                public String getBall_type() {
                    return ball_type;
                }

                public BatsmanBean getBatsman() {
                    return batsman;
                }

                public BowlerBean getBowler() {
                    return bowler;
                }

                public String getDecision_by() {
                    return decision_by;
                }

                public FielderBean getFielder() {
                    return fielder;
                }

                public String getExtras() {
                    return extras;
                }

                public String getMatch() {
                    return match;
                }

                public String getNonstriker() {
                    return nonstriker;
                }

                public Object getOther_fielder() {
                    return other_fielder;
                }

                public String getStatus() {
                    return status;
                }

                public String getStriker() {
                    return striker;
                }

                public TeamBean getTeam() {
                    return team;
                }

                public String getWicket() {
                    return wicket;
                }

                public int getRuns() {
                    return runs;
                }

                public String getUpdated() {
                    return updated;
                }

                public String getInnings() {
                    return innings;
                }

                public double getOver() {
                    return over;
                }

                public String getOver_str() {
                    return over_str;
                }

                public String getBatting_team() {
                    return batting_team;
                }

                public void setBall(String ball) {
                    this.ball = ball;
                }

                public void setBall_type(String ball_type) {
                    this.ball_type = ball_type;
                }

                public void setBatsman(BatsmanBean batsman) {
                    this.batsman = batsman;
                }

                public void setBowler(BowlerBean bowler) {
                    this.bowler = bowler;
                }

                public void setDecision_by(String decision_by) {
                    this.decision_by = decision_by;
                }

                public void setFielder(FielderBean fielder) {
                    this.fielder = fielder;
                }

                public void setExtras(String extras) {
                    this.extras = extras;
                }

                public void setMatch(String match) {
                    this.match = match;
                }

                public void setNonstriker(String nonstriker) {
                    this.nonstriker = nonstriker;
                }

                public void setOther_fielder(Object other_fielder) {
                    this.other_fielder = other_fielder;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStriker(String striker) {
                    this.striker = striker;
                }

                public void setTeam(TeamBean team) {
                    this.team = team;
                }

                public void setWicket(String wicket) {
                    this.wicket = wicket;
                }

                public void setRuns(int runs) {
                    this.runs = runs;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setInnings(String innings) {
                    this.innings = innings;
                }

                public void setOver(double over) {
                    this.over = over;
                }

                public void setOver_str(String over_str) {
                    this.over_str = over_str;
                }

                public void setBatting_team(String batting_team) {
                    this.batting_team = batting_team;
                }

                /**
                 * Batsman tallies on the dismissal ball. key is a string identifier, and every
                 * count is an int that defaults to 0 when absent.
                 */
                public static class BatsmanBean {

                    public int ball_count;
                    public int dotball;
                    public int four;
                    public String key;
                    public int runs;
                    public int six;

                    /**
                     * Returns the stored count as it is. Nothing here checks it against the outer
                     * BattingBean balls value.
                     */
                    public int getBall_count() {
                        return ball_count;
                    }

                    public int getDotball() {
                        return dotball;
                    }

                    public int getFour() {
                        return four;
                    }

                    public String getKey() {
                        return key;
                    }

                    public int getRuns() {
                        return runs;
                    }

                    public int getSix() {
                        return six;
                    }

                    public void setBall_count(int ball_count) {
                        this.ball_count = ball_count;
                    }

                    public void setDotball(int dotball) {
                        this.dotball = dotball;
                    }

                    public void setFour(int four) {
                        this.four = four;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setRuns(int runs) {
                        this.runs = runs;
                    }

                    public void setSix(int six) {
                        this.six = six;
                    }
                }

                /**
                 * Bowler tallies on the dismissal ball. It has the same key-plus-counts layout as
                 * BatsmanBean, with extras and wicket in place of the boundary counts.
                 */
                public static class BowlerBean {

                    public int ball_count;
                    public int extras;
                    public String key;
                    public int runs;
                    public int wicket;

                    public int getBall_count() {
                        return ball_count;
                    }

                    public int getExtras() {
                        return extras;
                    }

                    public String getKey() {
                        return key;
                    }

                    public int getRuns() {
                        return runs;
                    }

                    public int getWicket() {
                        return wicket;
                    }

                    public void setBall_count(int ball_count) {
                        this.ball_count = ball_count;
                    }

                    public void setExtras(int extras) {
                        this.extras = extras;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setRuns(int runs) {
                        this.runs = runs;
                    }

                    public void setWicket(int wicket) {
                        this.wicket = wicket;
                    }
                }

                /**
                 * Fielder credits on the dismissal ball. Each count defaults to 0 when its key is
                 * missing.
                 */
                public static class FielderBean {

                    // "catch" is a Java keyword, so the JSON key is mapped onto catchX
                    @SerializedName("catch")
                    public int catchX;
                    public String key;
                    public int runout;
                    public int stumbed;

                    public int getCatchX() {
                        return catchX;
                    }

                    public String getKey() {
                        return key;
                    }

                    public int getRunout() {
                        return runout;
                    }

                    public int getStumbed() {
                        return stumbed;
                    }

                    public void setCatchX(int catchX) {
                        this.catchX = catchX;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setRunout(int runout) {
                        this.runout = runout;
                    }

                    public void setStumbed(int stumbed) {
                        this.stumbed = stumbed;
                    }


                }

                /**
                 * Team totals on the dismissal ball. Unlike the player tallies, it has no key
                 * field, so it is tied to its side only by being nested in this record.
                 */
                public static class TeamBean {

                    public int ball_count;
                    public int extras;
                    public int runs;
                    public int wicket;

                    public int getBall_count() {
                        return ball_count;
                    }

                    public int getExtras() {
                        return extras;
                    }

                    public int getRuns() {
                        return runs;
                    }

                    public int getWicket() {
                        return wicket;
                    }

                    public void setBall_count(int ball_count) {
                        this.ball_count = ball_count;
                    }

                    public void setExtras(int extras) {
                        this.extras = extras;
                    }

                    public void setRuns(int runs) {
                        this.runs = runs;
                    }

                    public void setWicket(int wicket) {
                        this.wicket = wicket;
                    }
                }
            }
        }

        /**
         * One bowler's line for the innings. overs is text, as in InningsBean, while balls counts
         * deliveries as an int, so callers who need arithmetic can use balls and skip parsing
         * overs.
         */
        public static class BowlingBean {

            public int balls;
            public int dots;
            /**
             * A double. A non-numeric JSON string such as "-" here makes Gson fail the whole
             * parse, not just this field.
             */
            public double economy;
            public int extras;
            /**
             * An int that stays 0 when the key is missing, the same value a bowler with no maidens
             * would have.
             */
            public int maiden_overs;
            public String overs;
            public String player_name;
            public int runs;
            public int wickets;

            public int getBalls() {
                return balls;
            }

            public int getDots() {
                return dots;
            }

            public double getEconomy() {
                return economy;
            }

            public int getExtras() {
                return extras;
            }

            public int getMaiden_overs() {
                return maiden_overs;
            }

            public String getOvers() {
                return overs;
            }

            public String getPlayer_name() {
                return player_name;
            }

            public int getRuns() {
                return runs;
            }

            public int getWickets() {
                return wickets;
            }

            public void setBalls(int balls) {
                this.balls = balls;
            }

            public void setDots(int dots) {
                this.dots = dots;
            }

            public void setEconomy(double economy) {
                this.economy = economy;
            }

            public void setExtras(int extras) {
                this.extras = extras;
            }

            public void setMaiden_overs(int maiden_overs) {
                this.maiden_overs = maiden_overs;
            }

            public void setOvers(String overs) {
                this.overs = overs;
            }

            public void setPlayer_name(String player_name) {
                this.player_name = player_name;
            }

            public void setRuns(int runs) {
                this.runs = runs;
            }

            public void setWickets(int wickets) {
                this.wickets = wickets;
            }
        }
    }
}
