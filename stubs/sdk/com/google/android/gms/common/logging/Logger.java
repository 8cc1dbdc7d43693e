// Stand-in for Google Play services' log (Logger), as the sign-in intent block writes to it.
package com.google.android.gms.common.logging;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Writes a message to the log. */
    public void v(String message) {
        // This always writes at debug level, whereas the real v writes at verbose level and only
        // when that level is loggable.
        Log.d(tag, message);
    }
}
