// Stand-in for the OneSignal push SDK's notification action (scrambled d.h.G), as MyApplication reads it.
package d.h;

public class G {
    /** The action's type. */
    public a_2 a;

    /** Type of an action on a notification. */
    public enum a_2 {
        Opened
    }
}
