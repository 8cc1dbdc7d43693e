// Stand-in for Facebook Audience Network's AdError: the message of a failed load. The stand-in
// ads always load, so they never hand one out.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
