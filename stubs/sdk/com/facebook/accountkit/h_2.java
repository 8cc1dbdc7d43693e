// Stand-in for Facebook Account Kit's error (AccountKitError, scrambled com.facebook.accountkit.h_2).
package com.facebook.accountkit;

public class h_2 {
    /** The kind of error. */
    public final Type a;

    public h_2(Type type) {
        a = type;
    }

    @Override
    public String toString() {
        return a.j;
    }

    /** A kind of error. */
    public static class Type {
        /** Its message. */
        public final String j;

        public Type(String message) {
            j = message;
        }
    }
}
