// Stand-in for the OneSignal push SDK's notification (OSNotification), as MyApplication's handlers read it.
// Nothing is ever received by the stand-in, so none is made.
package com.onesignal;

public class OSNotification {
    /** The notification's payload. */
    public OSNotificationPayload payload;
}
