// Stand-in for the OneSignal push SDK's result of opening a notification (OSNotificationOpenResult), as MyApplication
// reads it. Nothing is ever received by the stand-in, so none is made.
package com.onesignal;

public class OSNotificationOpenResult {
    /** The notification that was opened. */
    public OSNotification notification;
    /** What the user did with it. */
    public OSNotificationAction action;
}
