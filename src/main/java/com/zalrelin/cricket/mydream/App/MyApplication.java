/*
 * Sets up process-wide services before any screen opens: MultiDex is installed in
 * attachBaseContext, which runs before onCreate, and onCreate then starts the Audience Network and
 * StartApp ad SDKs and configures OneSignal push. This same object is registered as both the
 * received and the opened notification handler, so OneSignal calls back into the two methods at
 * the top.
 */
package com.zalrelin.cricket.mydream.App;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.startapp.android.publish.adsCommon.StartAppAd;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class MyApplication extends Application implements OneSignal.NotificationReceivedHandler, OneSignal.NotificationOpenedHandler {
    @Override
    public void notificationReceived(OSNotification notification) {
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;
        JSONObject jsonPayload = result.notification.payload.additionalData;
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
        OneSignal.Builder builder = OneSignal.startInit(this);

        builder.setNotificationReceivedHandler(this);
        builder.setNotificationOpenedHandler(this);

        // Notifications that arrive while the app is in the foreground are still shown as system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);


        // The device is unsubscribed from push while the user has notifications turned off.
        builder.unsubscribeWhenNotificationsAreDisabled(true);

        // init comes last, after both handlers and options are set on the builder, so they take
        // effect.
        builder.init();
    }
}
