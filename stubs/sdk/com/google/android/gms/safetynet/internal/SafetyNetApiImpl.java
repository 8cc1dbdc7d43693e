// Stand-in for SafetyNet's implementation of its API calls: the reCAPTCHA check answers at once with a fresh,
// non-empty token; nothing is sent anywhere.
package com.google.android.gms.safetynet.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.safetynet.SafetyNetApi;

import java.util.UUID;

public class SafetyNetApiImpl implements SafetyNetApi {
    @Override
    public PendingResult verifyWithRecaptcha(GoogleApiClient client, String siteKey) {
        // The client and site key are never read, so any key gets a token, whereas the real check
        // is bound to the site key.
        return new PendingResult(new RecaptchaTokenResult(new RecaptchaResultData("recaptcha-" + UUID.randomUUID())));
    }

    /** The result of a reCAPTCHA check. */
    public static class RecaptchaTokenResult implements Result {
        /** What the check answered. */
        public final RecaptchaResultData resultData;

        public RecaptchaTokenResult(RecaptchaResultData resultData) {
            this.resultData = resultData;
        }
    }
}
