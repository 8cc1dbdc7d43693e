/*
 * Gson model for the offer list reply: top-level status and msg, plus a list of DataBean entries.
 * Each entry is one app with name, detail, icon, amount, package name and link.
 */
package com.zalrelin.cricket.mydream.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * App install offers model, read by Gson from the server's offer list reply.
 */
public class AppInstallOffer {

    @SerializedName("status")
    public String status;
    @SerializedName("msg")
    public String msg;
    /**
     * Gson leaves data null when the reply has no "data" key, so callers of getData must check for
     * null.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One app to install; the JSON key package maps to packageX.
     */
    public static class DataBean {
        @SerializedName("name")
        public String name;
        @SerializedName("detail")
        public String detail;
        @SerializedName("icon")
        public String icon;
        @SerializedName("amount")
        public String amount;
        /**
         * package is a Java reserved word, so the field needs another name while the annotation
         * keeps the JSON key.
         */
        @SerializedName("package")
        public String packageX;
        @SerializedName("link")
        public String link;
        /**
         * Set on the phone ("Installed" or "Not Installed"), not read from JSON.
         */
        public transient String appInstallUninstallStatus;

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public String getIcon() {
            return icon;
        }

        public String getAmount() {
            return amount;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getLink() {
            return link;
        }

        /**
         * The only setter in the model; Gson fills the other fields.
         */
        public void setAppInstallUninstallStatus(String appInstallUninstallStatus) {
            this.appInstallUninstallStatus = appInstallUninstallStatus;
        }
    }
}
