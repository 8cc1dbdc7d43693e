// Stand-in for Google Play services' client (GoogleApiClient), with the members LoginScreenActivity and ProfileFragment reach.
// There is no Play services process to connect to: the stand-in APIs answer without a connection.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public final Context context;

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    /** Connects; nothing to do for the stand-in. */
    public void connect() {
    }

    /** Disconnects; nothing to do for the stand-in. */
    public void disconnect() {
    }

    /** Builds a client. */
    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds an API with its options; the stand-in APIs need no set-up. */
        public Builder addApi(Api api, GoogleSignInOptions options) {
            return this;
        }

        /** Builds the client. */
        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }

    /** Listener of a failed connection. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
