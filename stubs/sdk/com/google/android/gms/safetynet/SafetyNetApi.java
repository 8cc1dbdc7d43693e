// Stand-in for SafetyNet's API (SafetyNetApi) and its reCAPTCHA response (RecaptchaTokenResponse).
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;

public interface SafetyNetApi {
    /** Checks with reCAPTCHA for the site key. */
    PendingResult verifyWithRecaptcha(GoogleApiClient client, String siteKey);

    /** A reCAPTCHA response: holds the result of the check once it is in. */
    class RecaptchaTokenResponse extends Response {
    }
}
