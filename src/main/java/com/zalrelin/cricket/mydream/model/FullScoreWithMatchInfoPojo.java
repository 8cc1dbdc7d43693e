/*
 * Holds a full scorecard response as a tree of plain objects. The root carries match details, a
 * list of innings and a message. Each innings carries batting rows, bowling rows and
 * fall-of-wicket strings, and each batting row points down to the dismissal position and the
 * dismissal ball, with batsman, fielder, bowler and team figures at that ball. The SerializedName
 * annotation shows the public fields are filled by Gson, which matches field names to JSON keys
 * and uses each class's no-argument constructor, so list and nested-object defaults remain when a
 * key is absent. Every class also implements Android's Parcelable: writeToParcel flattens fields
 * into a Parcel, and the Parcel constructor, reached through the static CREATOR, reads them back,
 * so both sides must always read and write the same types in the same order.
 */
package com.zalrelin.cricket.mydream.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Its parcel layout is match_info as a self-describing Parcelable, then innings
 * as a typed list, then msg, and the Parcel constructor consumes them in exactly that sequence.
 */
public class FullScoreWithMatchInfoPojo implements Parcelable {

    /**
     * Left null by the no-argument constructor, unlike innings. writeParcelable writes a null
     * marker for it, and readParcelable turns that marker back into null.
     */
    public MatchInfoBean match_info;
    /**
     * Starts as an empty list, so a response filled by Gson without an innings key still gives
     * callers a list to iterate. The Parcel constructor and setInnings replace this instance
     * outright rather than adding to it.
     */
    public List<InningsBean> innings =new ArrayList<>();
    public String msg;

    /**
     * Used by Gson and by code that fills the object through the setters. The innings initializer
     * runs here as it does for every constructor, so a fresh object has an empty list and null
     * match_info and msg.
     */
    public FullScoreWithMatchInfoPojo() {

    }

    /**
     * Returns the live list, not a copy, so adding or removing innings through it changes what
     * writeToParcel later writes.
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
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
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
     * Returns 0 because no field holds a file descriptor. Every nested class below returns 0 for
     * the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records MatchInfoBean's class name ahead of its fields, so the reader can
     * find that class's CREATOR. writeTypedList writes no class name per element, which is why the
     * reader has to be handed InningsBean.CREATOR explicitly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.match_info, flags);
        // If innings was set to null, writeTypedList records that, and createTypedArrayList
        // returns null on the other side. In that case the empty-list default does not survive a
        // round trip.
        dest.writeTypedList(this.innings);
        dest.writeString(this.msg);
    }

    /**
     * Reads in write order. The class loader lets readParcelable resolve the class name stored for
     * match_info, InningsBean.CREATOR rebuilds each element of the typed list, and msg comes last.
     * Swapping any two reads would hand one field's bytes to another and misalign everything after
     * it.
     */
    public FullScoreWithMatchInfoPojo(Parcel in) {
        this.match_info = in.readParcelable(MatchInfoBean.class.getClassLoader());
        this.innings = in.createTypedArrayList(InningsBean.CREATOR);
        this.msg = in.readString();
    }

    /**
     * Android looks this static field up by name when it reads a FullScoreWithMatchInfoPojo from a
     * Parcel. createFromParcel hands the Parcel to the constructor above, and newArray only sizes
     * an empty array for typed array reads.
     */
    public static final Creator<FullScoreWithMatchInfoPojo> CREATOR = new Creator<FullScoreWithMatchInfoPojo>() {
        @Override
        public FullScoreWithMatchInfoPojo createFromParcel(Parcel source) {
            return new FullScoreWithMatchInfoPojo(source);
        }

        @Override
        public FullScoreWithMatchInfoPojo[] newArray(int size) {
            return new FullScoreWithMatchInfoPojo[size];
        }
    };

    /**
     * Six nullable strings, parcelled in declaration order from teams through toss. The sample
     * below shows the shape of each value.
     */
    public static class MatchInfoBean implements Parcelable {
        /**
         * teams : Stallions ABV - Monarchs
         * match : 2nd ODI
         * format : ODI
         * venue : Doha, Qatar
         * season : Stallions Womens Series Monarchs In ODI 2018
         * toss : Stallions ABV won the toss and elected to bat first
         */

        public String teams;
        public String match;
        public String format;
        public String venue;
        public String season;
        public String toss;

        public MatchInfoBean() {

        }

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

        public void setToss(String toss) {
            this.toss = toss;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeString encodes null separately from an empty string, so each of these fields reads
         * back exactly as it was written, null included. None of them needs a default.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.teams);
            dest.writeString(this.match);
            dest.writeString(this.format);
            dest.writeString(this.venue);
            dest.writeString(this.season);
            dest.writeString(this.toss);
        }

        /**
         * Must stay in step with writeToParcel. A new field means one write and one read added at
         * the same position on both sides, because nothing in the stream names the values.
         */
        public MatchInfoBean(Parcel in) {
            this.teams = in.readString();
            this.match = in.readString();
            this.format = in.readString();
            this.venue = in.readString();
            this.season = in.readString();
            this.toss = in.readString();
        }

        /**
         * Found by readParcelable in the root's Parcel constructor after it reads the class name
         * that writeParcelable stored for match_info.
         */
        public static final Creator<MatchInfoBean> CREATOR = new Creator<MatchInfoBean>() {
            @Override
            public MatchInfoBean createFromParcel(Parcel source) {
                return new MatchInfoBean(source);
            }

            @Override
            public MatchInfoBean[] newArray(int size) {
                return new MatchInfoBean[size];
            }
        };
    }

    /**
     * One team's innings: summary figures, a batting card, a bowling card and fall-of-wicket
     * strings. runs and wickets are ints while overs and run_rate are kept as strings, and nothing
     * here computes a rate from the other figures.
     */
    public static class InningsBean implements Parcelable {

        public int runs;
        /**
         * Kept as text, so this class does no arithmetic on overs. A caller that needs a number
         * has to parse it.
         */
        public String overs;
        public int wickets;
        public String run_rate;
        public String team_name;
        public String flag;
        /**
         * The three lists start empty for a Gson fill that lacks those keys. The Parcel
         * constructor assigns its own lists instead.
         */
        public List<BattingBean> batting =new ArrayList<>();
        public List<BowlingBean> bowling =new ArrayList<>();
        public List<String> fall_of_wickets =new ArrayList<>();

        public InningsBean() {
        }

        /**
         * Returns the live list. Adding or removing rows through it changes what writeToParcel
         * writes later.
         */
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

        /**
         * Stores the caller's list by reference. The same holds for setBowling and
         * setFall_of_wickets.
         */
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

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Scalars go first, in a fixed order: runs, overs, wickets, run_rate, team_name, flag. The
         * batting and bowling lists use writeList, which tags each element with its type and
         * writes a Parcelable's class name before its fields. This differs from the typed list
         * used for innings at the root.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.runs);
            dest.writeString(this.overs);
            dest.writeInt(this.wickets);
            dest.writeString(this.run_rate);
            dest.writeString(this.team_name);
            dest.writeString(this.flag);
            dest.writeList(this.batting);
            dest.writeList(this.bowling);
            // writeStringList writes the element count and then each string, so a null entry
            // inside the list is kept as null.
            dest.writeStringList(this.fall_of_wickets);
        }

        /**
         * Mirrors writeToParcel step for step. readList fills a list it is given rather than
         * returning one, which is why a fresh ArrayList is assigned before each call. The class
         * loaders let it resolve the class names that writeList stored for each row.
         */
        public InningsBean(Parcel in) {
            this.runs = in.readInt();
            this.overs = in.readString();
            this.wickets = in.readInt();
            this.run_rate = in.readString();
            this.team_name = in.readString();
            this.flag = in.readString();
            // readList adds into this list, so the list has to exist before the call. Assigning it
            // here also drops whatever the field initializer created.
            this.batting =new ArrayList<BattingBean>();
            in.readList(this.batting, BattingBean.class.getClassLoader());
            this.bowling =new ArrayList<BowlingBean>();
            in.readList(this.bowling, BowlingBean.class.getClassLoader());
            // createStringArrayList builds and returns its own list, so no list is prepared first.
            // A list written as null reads back as null.
            this.fall_of_wickets = in.createStringArrayList();
        }

        /**
         * Used by createTypedArrayList in the root's Parcel constructor to rebuild each innings in
         * turn.
         */
        public static final Creator<InningsBean> CREATOR = new Creator<InningsBean>() {
            @Override
            public InningsBean createFromParcel(Parcel source) {
                return new InningsBean(source);
            }

            @Override
            public InningsBean[] newArray(int size) {
                return new InningsBean[size];
            }
        };

        /**
         * One batting-card row: the dismissed flag, int counters, strike_rate as a double, the
         * text out_str and two nested objects about the dismissal. Both nested objects start as
         * empty instances, so a row filled by Gson without those keys still returns non-null from
         * their getters, with zero counts and null strings.
         */
        public static class BattingBean implements Parcelable {

            public boolean dismissed;
            public int dots;
            public int sixes;
            public int runs;
            public int balls;
            public int fours;
            /**
             * Parcelled with writeDouble and read with readDouble. It is stored as received and is
             * not computed from runs and balls anywhere in this class.
             */
            public double strike_rate;
            /**
             * The default instance keeps getDismissed_at non-null when the JSON key is missing.
             * After a Parcel round trip the field holds whatever was written, which is null if a
             * setter stored null.
             */
            public DismissedAtBean dismissed_at =new DismissedAtBean();
            public String out_str;
            public BallOfDismissedBean ball_of_dismissed =new BallOfDismissedBean();
            public String player_name;
            public BattingBean() {

            }

            public BallOfDismissedBean getBall_of_dismissed() {
                return ball_of_dismissed;
            }

            public int getBalls() {
                return balls;
            }

            public DismissedAtBean getDismissed_at() {
                return dismissed_at;
            }

            public int getDots() {
                return dots;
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

            public boolean isDismissed() {
                return dismissed;
            }

            /**
             * Accepts null. writeParcelable then writes a null marker and the Parcel constructor
             * leaves the field null, so readers of getBall_of_dismissed must handle null even
             * though the default is non-null.
             */
            public void setBall_of_dismissed(BallOfDismissedBean ball_of_dismissed) {
                this.ball_of_dismissed = ball_of_dismissed;
            }

            public void setBalls(int balls) {
                this.balls = balls;
            }

            public void setDismissed(boolean dismissed) {
                this.dismissed = dismissed;
            }

            public void setDismissed_at(DismissedAtBean dismissed_at) {
                this.dismissed_at = dismissed_at;
            }

            public void setDots(int dots) {
                this.dots = dots;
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The two nested objects go through writeParcelable, which stores their class names
             * ahead of their fields so readParcelable can pick the matching CREATOR. Their own
             * writeToParcel methods run in the middle of this one, at these exact positions.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The boolean is written as one byte: true becomes 1 and false becomes 0.
                dest.writeByte(this.dismissed ? (byte) 1 : (byte) 0);
                dest.writeInt(this.dots);
                dest.writeInt(this.sixes);
                dest.writeInt(this.runs);
                dest.writeInt(this.balls);
                dest.writeInt(this.fours);
                dest.writeDouble(this.strike_rate);
                dest.writeParcelable(this.dismissed_at, flags);
                dest.writeString(this.out_str);
                dest.writeParcelable(this.ball_of_dismissed, flags);
                dest.writeString(this.player_name);
            }

            public BattingBean(Parcel in) {
                // Any nonzero byte counts as dismissed. For a written 1, 1 != 0 gives true; for a
                // written 0, 0 != 0 gives false.
                this.dismissed = in.readByte() != 0;
                this.dots = in.readInt();
                this.sixes = in.readInt();
                this.runs = in.readInt();
                this.balls = in.readInt();
                this.fours = in.readInt();
                this.strike_rate = in.readDouble();
                // Uses DismissedAtBean's class loader to resolve the stored class name. A null
                // written there comes back null, not as the default instance.
                this.dismissed_at = in.readParcelable(DismissedAtBean.class.getClassLoader());
                this.out_str = in.readString();
                this.ball_of_dismissed = in.readParcelable(BallOfDismissedBean.class.getClassLoader());
                this.player_name = in.readString();
            }

            /**
             * The batting list is written with writeList, but reading it still creates rows
             * through this CREATOR, found from the class name stored for each element.
             */
            public static final Creator<BattingBean> CREATOR = new Creator<BattingBean>() {
                @Override
                public BattingBean createFromParcel(Parcel source) {
                    return new BattingBean(source);
                }

                @Override
                public BattingBean[] newArray(int size) {
                    return new BattingBean[size];
                }
            };

            /**
             * Position figures for the dismissal: team_runs, over, ball and wicket_index as ints,
             * plus the string ball_key. The sample below lists the keys Gson fills.
             */
            public static class DismissedAtBean implements Parcelable {
                /**
                 * team_runs : 0
                 * over : 0
                 * ball : 0
                 * wicket_index : 0
                 * ball_key :
                 */

                public int team_runs;
                public int over;
                public int ball;
                public int wicket_index;
                public String ball_key;

                public DismissedAtBean() {
                }

                public int getBall() {
                    return ball;
                }

                public String getBall_key() {
                    return ball_key;
                }

                public int getOver() {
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

                public void setOver(int over) {
                    this.over = over;
                }

                public void setTeam_runs(int team_runs) {
                    this.team_runs = team_runs;
                }

                public void setWicket_index(int wicket_index) {
                    this.wicket_index = wicket_index;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Order is team_runs, over, ball, wicket_index, ball_key. The string is last, so
                 * the four ints occupy the leading positions.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.team_runs);
                    dest.writeInt(this.over);
                    dest.writeInt(this.ball);
                    dest.writeInt(this.wicket_index);
                    dest.writeString(this.ball_key);
                }

                /**
                 * Reading an int where a string was written would not fail loudly. It would yield
                 * wrong values for this field and every later one, including the rest of the
                 * enclosing BattingBean.
                 */
                public DismissedAtBean(Parcel in) {
                    this.team_runs = in.readInt();
                    this.over = in.readInt();
                    this.ball = in.readInt();
                    this.wicket_index = in.readInt();
                    this.ball_key = in.readString();
                }

                public static final Creator<DismissedAtBean> CREATOR = new Creator<DismissedAtBean>() {
                    @Override
                    public DismissedAtBean createFromParcel(Parcel source) {
                        return new DismissedAtBean(source);
                    }

                    @Override
                    public DismissedAtBean[] newArray(int size) {
                        return new DismissedAtBean[size];
                    }
                };
            }

            /**
             * The ball on which the batter was out, as received. It is mostly strings, two ints
             * (over and runs) and four nested objects holding batsman, fielder, bowler and team
             * figures. As in BattingBean, the nested objects start as empty instances so their
             * getters return non-null after a Gson fill that lacks those keys.
             */
            public static class BallOfDismissedBean implements Parcelable {

                public String comment;
                public String wicket_type;
                /**
                 * over is an int while ball and over_str are strings, so the parcel uses different
                 * calls for them. Changing a field's type means changing both its write and its
                 * read.
                 */
                public int over;
                public String ball;
                public String innings;
                public String decision_by;
                public String wicket;
                public String match;
                public String status;
                public String updated;
                public String ball_type;
                public BatsmanBean batsman =new BatsmanBean();
                public String striker;
                public String batting_team;
                public FielderBean fielder =new FielderBean();
                public String nonstriker;
                public int runs;
                public BowlerBean bowler =new BowlerBean();
                public String over_str;
                public String extras;
                public TeamBean team =new TeamBean();

                public BallOfDismissedBean() {
                }

                public String getBall() {
                    return ball;
                }

                public String getBall_type() {
                    return ball_type;
                }

                /**
                 * Returns the nested object itself, not a copy. It may be null after a parcel
                 * round trip if null was written, and the same holds for getFielder, getBowler and
                 * getTeam.
                 */
                public BatsmanBean getBatsman() {
                    return batsman;
                }

                public String getBatting_team() {
                    return batting_team;
                }

                public BowlerBean getBowler() {
                    return bowler;
                }

                public String getComment() {
                    return comment;
                }

                public String getDecision_by() {
                    return decision_by;
                }

                public String getExtras() {
                    return extras;
                }

                public FielderBean getFielder() {
                    return fielder;
                }

                public String getInnings() {
                    return innings;
                }

                public String getMatch() {
                    return match;
                }

                public String getNonstriker() {
                    return nonstriker;
                }

                public int getOver() {
                    return over;
                }

                public String getOver_str() {
                    return over_str;
                }

                public int getRuns() {
                    return runs;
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

                public String getUpdated() {
                    return updated;
                }

                public String getWicket() {
                    return wicket;
                }

                public String getWicket_type() {
                    return wicket_type;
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

                public void setBatting_team(String batting_team) {
                    this.batting_team = batting_team;
                }

                public void setBowler(BowlerBean bowler) {
                    this.bowler = bowler;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setDecision_by(String decision_by) {
                    this.decision_by = decision_by;
                }

                public void setExtras(String extras) {
                    this.extras = extras;
                }

                public void setFielder(FielderBean fielder) {
                    this.fielder = fielder;
                }

                public void setInnings(String innings) {
                    this.innings = innings;
                }

                public void setMatch(String match) {
                    this.match = match;
                }

                public void setNonstriker(String nonstriker) {
                    this.nonstriker = nonstriker;
                }

                public void setOver(int over) {
                    this.over = over;
                }

                public void setOver_str(String over_str) {
                    this.over_str = over_str;
                }

                public void setRuns(int runs) {
                    this.runs = runs;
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

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setWicket(String wicket) {
                    this.wicket = wicket;
                }

                public void setWicket_type(String wicket_type) {
                    this.wicket_type = wicket_type;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Twenty-one values in a mixed order of strings, ints and nested Parcelables. The
                 * int over sits between wicket_type and ball, and the int runs sits between
                 * nonstriker and bowler. Each nested object carries its class name and may be
                 * null.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.comment);
                    dest.writeString(this.wicket_type);
                    dest.writeInt(this.over);
                    dest.writeString(this.ball);
                    dest.writeString(this.innings);
                    dest.writeString(this.decision_by);
                    dest.writeString(this.wicket);
                    dest.writeString(this.match);
                    dest.writeString(this.status);
                    dest.writeString(this.updated);
                    dest.writeString(this.ball_type);
                    dest.writeParcelable(this.batsman, flags);
                    dest.writeString(this.striker);
                    dest.writeString(this.batting_team);
                    dest.writeParcelable(this.fielder, flags);
                    dest.writeString(this.nonstriker);
                    dest.writeInt(this.runs);
                    dest.writeParcelable(this.bowler, flags);
                    dest.writeString(this.over_str);
                    dest.writeString(this.extras);
                    dest.writeParcelable(this.team, flags);
                }

                /**
                 * Reads the twenty-one values in the same sequence, using each nested class's own
                 * class loader. Any nested object written as null comes back null here rather than
                 * as the default empty instance.
                 */
                public BallOfDismissedBean(Parcel in) {
                    this.comment = in.readString();
                    this.wicket_type = in.readString();
                    this.over = in.readInt();
                    this.ball = in.readString();
                    this.innings = in.readString();
                    this.decision_by = in.readString();
                    this.wicket = in.readString();
                    this.match = in.readString();
                    this.status = in.readString();
                    this.updated = in.readString();
                    this.ball_type = in.readString();
                    this.batsman = in.readParcelable(BatsmanBean.class.getClassLoader());
                    this.striker = in.readString();
                    this.batting_team = in.readString();
                    this.fielder = in.readParcelable(FielderBean.class.getClassLoader());
                    this.nonstriker = in.readString();
                    this.runs = in.readInt();
                    this.bowler = in.readParcelable(BowlerBean.class.getClassLoader());
                    this.over_str = in.readString();
                    this.extras = in.readString();
                    this.team = in.readParcelable(TeamBean.class.getClassLoader());
                }

                /**
                 * Reached through readParcelable in BattingBean's Parcel constructor after the
                 * stored class name is resolved.
                 */
                public static final Creator<BallOfDismissedBean> CREATOR = new Creator<BallOfDismissedBean>() {
                    @Override
                    public BallOfDismissedBean createFromParcel(Parcel source) {
                        return new BallOfDismissedBean(source);
                    }

                    @Override
                    public BallOfDismissedBean[] newArray(int size) {
                        return new BallOfDismissedBean[size];
                    }
                };

                /**
                 * Batter's figures tied to key: runs, dotball, six, four and ball_count as ints.
                 * It is parcelled as those five ints in declaration order, then key.
                 */
                public static class BatsmanBean implements Parcelable {

                    public int runs;
                    public int dotball;
                    public int six;
                    public int four;
                    public int ball_count;
                    public String key;

                    public BatsmanBean() {
                    }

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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.runs);
                        dest.writeInt(this.dotball);
                        dest.writeInt(this.six);
                        dest.writeInt(this.four);
                        dest.writeInt(this.ball_count);
                        dest.writeString(this.key);
                    }

                    /**
                     * The five readInt calls must match the five writeInt calls one for one. The
                     * string key is read last because it was written last.
                     */
                    public BatsmanBean(Parcel in) {
                        this.runs = in.readInt();
                        this.dotball = in.readInt();
                        this.six = in.readInt();
                        this.four = in.readInt();
                        this.ball_count = in.readInt();
                        this.key = in.readString();
                    }

                    public static final Creator<BatsmanBean> CREATOR = new Creator<BatsmanBean>() {
                        @Override
                        public BatsmanBean createFromParcel(Parcel source) {
                            return new BatsmanBean(source);
                        }

                        @Override
                        public BatsmanBean[] newArray(int size) {
                            return new BatsmanBean[size];
                        }
                    };
                }

                /**
                 * Fielder's counts tied to key. The parcel order is catchX, runout, key, stumbed,
                 * so the string sits between ints and must stay at that position on both sides.
                 */
                public static class FielderBean implements Parcelable {

                    // "catch" is a Java keyword, so the JSON field is mapped onto catchX
                    @SerializedName("catch")
                    public int catchX;
                    public int runout;
                    public String key;
                    public int stumbed;

                    public FielderBean() {
                    }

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

                    /**
                     * The parcel stores this value by position only. The JSON name catch applies
                     * only when Gson reads or writes the object.
                     */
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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.catchX);
                        dest.writeInt(this.runout);
                        dest.writeString(this.key);
                        dest.writeInt(this.stumbed);
                    }

                    public FielderBean(Parcel in) {
                        this.catchX = in.readInt();
                        this.runout = in.readInt();
                        this.key = in.readString();
                        this.stumbed = in.readInt();
                    }

                    public static final Creator<FielderBean> CREATOR = new Creator<FielderBean>() {
                        @Override
                        public FielderBean createFromParcel(Parcel source) {
                            return new FielderBean(source);
                        }

                        @Override
                        public FielderBean[] newArray(int size) {
                            return new FielderBean[size];
                        }
                    };
                }

                /**
                 * Bowler's figures tied to key. Unlike in BatsmanBean and FielderBean, key is
                 * parcelled first, ahead of the four ints, so copying another class's read order
                 * here would misread every field.
                 */
                public static class BowlerBean implements Parcelable {

                    public String key;
                    public int runs;
                    public int extras;
                    public int ball_count;
                    public int wicket;

                    public BowlerBean() {
                    }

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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.key);
                        dest.writeInt(this.runs);
                        dest.writeInt(this.extras);
                        dest.writeInt(this.ball_count);
                        dest.writeInt(this.wicket);
                    }

                    /**
                     * The first read is a string and the remaining four are ints, matching
                     * writeToParcel above.
                     */
                    public BowlerBean(Parcel in) {
                        this.key = in.readString();
                        this.runs = in.readInt();
                        this.extras = in.readInt();
                        this.ball_count = in.readInt();
                        this.wicket = in.readInt();
                    }

                    public static final Creator<BowlerBean> CREATOR = new Creator<BowlerBean>() {
                        @Override
                        public BowlerBean createFromParcel(Parcel source) {
                            return new BowlerBean(source);
                        }

                        @Override
                        public BowlerBean[] newArray(int size) {
                            return new BowlerBean[size];
                        }
                    };
                }

                /**
                 * Team totals at the dismissal ball. Four ints parcelled in the same order as the
                 * sample below: runs, extras, ball_count, wicket.
                 */
                public static class TeamBean implements Parcelable {
                    /**
                     * runs : 21
                     * extras : 2
                     * ball_count : 20
                     * wicket : 2
                     */

                    public int runs;
                    public int extras;
                    public int ball_count;
                    public int wicket;

                    /**
                     * Leaves all four counts at 0, which is also what a BallOfDismissedBean's
                     * default team reports until Gson or a setter fills it.
                     */
                    public TeamBean() {
                    }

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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * With the sample values the parcel holds 21, 2, 20, 2 in that order. Reading
                     * extras before runs would silently give runs 2 and extras 21 rather than
                     * failing.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.runs);
                        dest.writeInt(this.extras);
                        dest.writeInt(this.ball_count);
                        dest.writeInt(this.wicket);
                    }

                    public TeamBean(Parcel in) {
                        this.runs = in.readInt();
                        this.extras = in.readInt();
                        this.ball_count = in.readInt();
                        this.wicket = in.readInt();
                    }

                    public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
                        @Override
                        public TeamBean createFromParcel(Parcel source) {
                            return new TeamBean(source);
                        }

                        @Override
                        public TeamBean[] newArray(int size) {
                            return new TeamBean[size];
                        }
                    };
                }
            }
        }

        /**
         * One bowling-card row: six int counters, overs as a string, economy as a double and the
         * player name. The parcel writes the ints first in declaration order, then overs, economy
         * and player_name.
         */
        public static class BowlingBean implements Parcelable {

            public int dots;
            public int runs;
            public int balls;
            public int maiden_overs;
            public int wickets;
            public int extras;
            /**
             * Kept as text while balls is an int, so the two are carried side by side and never
             * derived from each other here.
             */
            public String overs;
            /**
             * Stored as received. Nothing in this class derives it from runs and balls, so it can
             * disagree with them.
             */
            public double economy;
            public String player_name;

            /**
             * Leaves every field at its Java default: counters 0, economy 0.0, and overs and
             * player_name null. This class has no nested defaults.
             */
            public BowlingBean() {
            }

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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * economy is written with writeDouble, which takes the width of two ints. A mismatched
             * read at this point shifts player_name as well.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.dots);
                dest.writeInt(this.runs);
                dest.writeInt(this.balls);
                dest.writeInt(this.maiden_overs);
                dest.writeInt(this.wickets);
                dest.writeInt(this.extras);
                dest.writeString(this.overs);
                dest.writeDouble(this.economy);
                dest.writeString(this.player_name);
            }

            public BowlingBean(Parcel in) {
                this.dots = in.readInt();
                this.runs = in.readInt();
                this.balls = in.readInt();
                this.maiden_overs = in.readInt();
                this.wickets = in.readInt();
                this.extras = in.readInt();
                this.overs = in.readString();
                this.economy = in.readDouble();
                this.player_name = in.readString();
            }

            /**
             * Reached through readList in InningsBean's Parcel constructor, using the class name
             * that writeList stored for each row.
             */
            public static final Creator<BowlingBean> CREATOR = new Creator<BowlingBean>() {
                @Override
                public BowlingBean createFromParcel(Parcel source) {
                    return new BowlingBean(source);
                }

                @Override
                public BowlingBean[] newArray(int size) {
                    return new BowlingBean[size];
                }
            };
        }

    }


}
