// Stand-in for Google sign-in's options (GoogleSignInOptions), with the members LoginScreenActivity and ProfileFragment reach.
package com.google.android.gms.auth.api.signin;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {
    /** The e-mail scope. */
    public static final String SCOPE_EMAIL = "email";
    /** The default sign-in: the user's basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(Collections.singleton("profile"));

    /** The scopes asked for. */
    public final Set<String> scopes;

    public GoogleSignInOptions(Set<String> scopes) {
        this.scopes = Collections.unmodifiableSet(new HashSet<>(scopes));
    }

    /** Builds options from other options. */
    public static class Builder {
        /** The scopes asked for so far. */
        public final Set<String> mScopes;

        public Builder(GoogleSignInOptions options) {
            mScopes = new HashSet<>(options.scopes);
        }

        /** Builds the options. */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mScopes);
        }
    }
}
