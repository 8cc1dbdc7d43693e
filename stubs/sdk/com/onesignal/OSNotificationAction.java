// Stand-in for the OneSignal push SDK's notification action (OSNotificationAction), as MyApplication reads it.
package com.onesignal;

public class OSNotificationAction {
    /** The action's type. */
    public ActionType type;

    /** Type of an action on a notification. */
    public enum ActionType {
        Opened
    }
}
