// Stand-in for SafetyNet's entry point (SafetyNet), as LoginScreenActivity reaches it.
package com.google.android.gms.safetynet;

import android.app.Activity;

import com.google.android.gms.safetynet.internal.SafetyNetApiImpl;

public class SafetyNet {
    /** The SafetyNet API. */
    public static final SafetyNetApi SafetyNetApi = new SafetyNetApiImpl();

    /** A SafetyNet client for the activity. */
    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient(activity);
    }
}
