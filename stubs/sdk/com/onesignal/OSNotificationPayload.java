// Stand-in for the OneSignal push SDK's notification payload (OSNotificationPayload), as MyApplication reads it.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    /** The extra data sent with the notification. */
    public JSONObject additionalData;
}
