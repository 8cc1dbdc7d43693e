// Stand-in for SafetyNet's answer to a reCAPTCHA check, which holds the token.
package com.google.android.gms.safetynet.internal;

public class RecaptchaResultData {
    private final String tokenResult;

    public RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    /** The reCAPTCHA token. */
    public String getTokenResult() {
        return tokenResult;
    }
}
