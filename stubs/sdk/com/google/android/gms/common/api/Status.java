// Stand-in for Google Play services' call status (Status), with the members the app's sign-in code reaches.
package com.google.android.gms.common.api;

public class Status implements d.g.a.b.d.a.i {
    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;

    /** An internal error. */
    public static final Status c_4 = new Status(INTERNAL_ERROR);

    /** The status code. */
    public final int g;

    public Status(int code) {
        g = code;
    }

    /** Whether the call succeeded. */
    public boolean l() {
        return g == SUCCESS;
    }
}
