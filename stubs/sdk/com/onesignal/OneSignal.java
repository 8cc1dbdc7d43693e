// Stand-in for the OneSignal push SDK's entry point (OneSignal), as MyApplication and HomeActivity call it.
// Initialisation, tags and the e-mail are kept in memory; nothing is sent anywhere.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    /** The settings the app initialised push with; null until Builder.init() has run. */
    public static Builder settings;
    /** Tags the app set, kept in memory only. */
    public static final Map<String, String> tags = new HashMap<>();
    /** The e-mail the app set, kept in memory only. */
    public static String email;

    /** Starts the initialisation settings. */
    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Sets a tag. */
    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    /** Sets the user's e-mail. */
    public static void setEmail(String value) {
        email = value;
    }

    /** Handler of a received notification. */
    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /** Handler of a notification the user opened. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** How a notification shows while the app is in front. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Initialisation settings. */
    public static class Builder {
        public final Context context;
        /**
         * The handlers are stored but never called here, whereas the real SDK calls them when a
         * notification arrives or is opened.
         */
        public NotificationReceivedHandler receivedHandler;
        public NotificationOpenedHandler openedHandler;
        public OSInFocusDisplayOption inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            receivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplaying = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /** Initialises push with these settings (kept in memory). */
        public void init() {
            settings = this;
        }
    }
}
