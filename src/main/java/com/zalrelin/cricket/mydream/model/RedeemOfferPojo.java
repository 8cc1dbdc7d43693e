/*
 * Gson model of a redeem-offer response: a status string plus a data object holding offer groups
 * and a coin balance. Each field carries an explicit @SerializedName, so Java names can change
 * without breaking the mapping. The key "data" is reused at two levels with different shapes: an
 * object at the top and a list of offer items inside each group. Absent objects and lists come
 * back null, and absent ints come back 0.
 */
package com.zalrelin.cricket.mydream.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Redeem model to get data from server and set.
 */
public class RedeemOfferPojo {

    @SerializedName("data")
    public DataBeanX data;
    @SerializedName("status")
    public String status;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBeanX {
        @SerializedName("offer")
        public List<OfferBean> offer;
        /**
         * The annotation binds the JSON key r_balance to this camel-case field. getRBalance and
         * setRBalance follow the field name, not the key.
         */
        @SerializedName("r_balance")
        public RBalanceBean rBalance;

        public List<OfferBean> getOffer() {
            return offer;
        }

        public void setOffer(List<OfferBean> offer) {
            this.offer = offer;
        }

        public RBalanceBean getRBalance() {
            return rBalance;
        }

        public void setRBalance(RBalanceBean rBalance) {
            this.rBalance = rBalance;
        }

        /**
         * One group of offers sharing a type string. Its items carry a type of their own, which
         * nothing here checks against the group's.
         */
        public static class OfferBean {
            @SerializedName("data")
            public List<DataBean> data;
            @SerializedName("type")
            public String type;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class DataBean {

                @SerializedName("subtitle")
                public String subtitle;
                /**
                 * Whole number only. A fractional amount in the JSON cannot fit an int field and
                 * makes Gson fail the parse.
                 */
                @SerializedName("amount")
                public int amount;
                @SerializedName("type")
                public String type;
                @SerializedName("title")
                public String title;
                @SerializedName("icon")
                public String icon;

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public int getAmount() {
                    return amount;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }
        }

        /**
         * Wraps the balance as a single int, coins, which reads 0 when the key is missing.
         */
        public static class RBalanceBean {

            @SerializedName("coins")
            public int coins;

            public int getCoins() {
                return coins;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }
        }
    }
}
