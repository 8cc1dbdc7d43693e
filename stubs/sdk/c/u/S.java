// Stand-in for the Google Play services helper statics that the app reaches through the scrambled class c.u.S:
// a null check, an API exception from a status, and a status code's name.
package c.u;

import com.google.android.gms.common.api.Status;

import d.g.a.b.d.a.b_2;

public class S {
    /** Returns the reference, or throws when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** An API exception for a failed status. */
    public static b_2 a(Status status) {
        return new b_2(status);
    }

    /** The name of a status code. */
    public static String a(int statusCode) {
        switch (statusCode) {
            case Status.SUCCESS:
                return "SUCCESS";
            case Status.INTERNAL_ERROR:
                return "INTERNAL_ERROR";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
