// Stand-in for StartApp's Ad: the ad that the load and display listeners get back. The stand-in
// never fails, so there is no error message.
package com.startapp.android.publish.adsCommon;

public class Ad {

    public String getErrorMessage() {
        return null;
    }
}
