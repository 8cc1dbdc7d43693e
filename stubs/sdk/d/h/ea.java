// Stand-in for the OneSignal push SDK's entry point (scrambled d.h.ea), as MyApplication and HomeActivity call it.
// Initialisation, tags and the e-mail are kept in memory; nothing is sent anywhere.
package d.h;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ea {
    /** The settings the app initialised push with; null until a_2.a() has run. */
    public static a_2 settings;
    /** Tags the app set, kept in memory only. */
    public static final Map<String, String> tags = new HashMap<>();
    /** The e-mail the app set, kept in memory only. */
    public static String email;

    /** Starts the initialisation settings. */
    public static a_2 f(Context context) {
        return new a_2(context);
    }

    /** Sets a tag. */
    public static void a(String key, String value) {
        tags.put(key, value);
    }

    /** Sets the user's e-mail. */
    public static void c(String value) {
        email = value;
    }

    /** Handler of a received notification. */
    public interface f_2 {
        void a(F notification);
    }

    /** Handler of a notification the user opened. */
    public interface g_2 {
        void a(H result);
    }

    /** How a notification shows while the app is in front. */
    public enum h_2 {
        Notification
    }

    /** Initialisation settings. */
    public static class a_2 {
        public final Context context;
        public f_2 receivedHandler;
        public g_2 openedHandler;
        public h_2 inFocusDisplaying;
        public boolean unsubscribeWhenNotificationsAreDisabled;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 a(f_2 handler) {
            receivedHandler = handler;
            return this;
        }

        public a_2 a(g_2 handler) {
            openedHandler = handler;
            return this;
        }

        public a_2 a(h_2 option) {
            inFocusDisplaying = option;
            return this;
        }

        public a_2 a(boolean unsubscribe) {
            unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /** Initialises push with these settings (kept in memory). */
        public void a() {
            settings = this;
        }
    }
}
