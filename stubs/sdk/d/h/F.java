// Stand-in for the OneSignal push SDK's notification (scrambled d.h.F), as MyApplication's handlers read it.
// Nothing is ever received by the stand-in, so none is made.
package d.h;

import org.json.JSONObject;

public class F {
    /** The notification's payload. */
    public Payload a;

    /** A notification's payload. */
    public static class Payload {
        /** The extra data sent with the notification. */
        public JSONObject e;
    }
}
