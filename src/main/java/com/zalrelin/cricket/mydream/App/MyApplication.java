package com.zalrelin.cricket.mydream.App;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import d.h.F;
import d.h.G;
import d.h.H;
import d.h.ea;

import org.json.JSONObject;

public class MyApplication extends Application implements ea.f_2, ea.g_2 {
    @Override
    public void a(F fTrip) {
    }

    @Override
    public void a(H hTrip) {
        G.a_2 actionType = hTrip.b.a;
        JSONObject jsonPayload = hTrip.a.a.e;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // facebook audience network sdk initilization
        AudienceNetworkAds.initialize(getApplicationContext());
        AudienceNetworkAds.isInAdsProcess(this);

        StartAppAd.disableAutoInterstitial();

        StartAppAd.disableSplash();

        // push notification setup, this class handles both notification callbacks
        ea.a_2 builder = ea.f(this);

        builder.a((ea.f_2) this);
        builder.a((ea.g_2) this);

        builder.a(ea.h_2.Notification);


        builder.a(true);

        builder.a();
    }
}
