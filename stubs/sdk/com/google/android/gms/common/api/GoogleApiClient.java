// Stand-in for Google Play services' client (GoogleApiClient), with the members LoginScreenActivity and ProfileFragment reach.
// There is no Play services process to connect to: the stand-in APIs answer without a connection.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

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
    public static class a_2 {
        public final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Adds an API with its options; the stand-in APIs need no set-up. */
        public a_2 a(Api api, GoogleSignInOptions options) {
            return this;
        }

        /** Builds the client. */
        public GoogleApiClient a() {
            return new GoogleApiClient(context);
        }
    }

    /** Listener of a failed connection. */
    public interface c_2 {
        void a(d.g.a.b.d.b_2 result);
    }
}
