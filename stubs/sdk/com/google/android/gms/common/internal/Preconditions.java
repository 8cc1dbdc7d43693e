// Stand-in for Google Play services' argument checks (Preconditions), as LoginScreenActivity reaches them.
package com.google.android.gms.common.internal;

public class Preconditions {
    /** Returns the reference, or throws when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
