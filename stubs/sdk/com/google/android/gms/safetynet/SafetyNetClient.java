// Stand-in for SafetyNet's client bound to an activity (SafetyNetClient), as SafetyNet hands it out.
package com.google.android.gms.safetynet;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class SafetyNetClient {
    private final GoogleApiClient client;

    public SafetyNetClient(Context context) {
        client = new GoogleApiClient.Builder(context).build();
    }

    /** The client calls go through. */
    public GoogleApiClient asGoogleApiClient() {
        return client;
    }
}
