// Stand-in for StartApp's VideoListener: told when a rewarded video was watched to the end.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {

    void onVideoCompleted();
}
