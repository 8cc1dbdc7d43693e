// Stand-in for Google Play services' result callback (ResultCallback).
package com.google.android.gms.common.api;

public interface ResultCallback {
    void onResult(Result result);
}
