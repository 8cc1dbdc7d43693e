// Stand-in for the OneSignal push SDK's result of opening a notification (scrambled d.h.H), as MyApplication reads it.
// Nothing is ever received by the stand-in, so none is made.
package d.h;

public class H {
    /** The notification that was opened. */
    public F a;
    /** What the user did with it. */
    public G b;
}
