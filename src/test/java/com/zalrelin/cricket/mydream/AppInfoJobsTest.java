/*
 * Robolectric checks of the app-information screens. They confirm that application start-up
 * configured the push SDK, that the About screen shows its version and each link starts the right
 * screen, and that the update screen goes to the store or moves on to home. Every click goes
 * through one helper, which also proves that exactly one activity was started.
 */
package com.zalrelin.cricket.mydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.login.AppUpdateScreenActivity;
import com.zalrelin.cricket.mydream.activity.profile.AboutUsActivity;
import com.zalrelin.cricket.mydream.activity.profile.WebViewActivity;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App info: the application's SDK set-up, About with its web pages, and the update screen. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoJobsTest {

    @Test
    public void applicationSetsUpPushWithItselfAsBothHandlers() {
        // Robolectric creates the application before the test body runs, so the push settings read
        // here were written by its start-up code.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, OneSignal.settings.context);
        assertSame(app, OneSignal.settings.receivedHandler);
        assertSame(app, OneSignal.settings.openedHandler);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.settings.inFocusDisplaying);
        assertTrue(OneSignal.settings.unsubscribeWhenNotificationsAreDisabled);
    }

    @Test
    public void aboutShowsTheVersionAndEachLinkOpensItsPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version  1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        // The three policy links share one web screen and differ only in the website_address
        // extra, while the about_imgfb image instead sends a view intent with the page URL as its
        // data.
        Intent privacy = click(about, R.id.about_privacy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(AppConstants.privacyPolicyUrl, privacy.getStringExtra("website_address"));
        assertEquals(AppConstants.gameTermsUrl, click(about, R.id.about_termsofgameplay).getStringExtra("website_address"));
        assertEquals(AppConstants.termsUrl, click(about, R.id.about_teramsofuse).getStringExtra("website_address"));
        Intent facebook = click(about, R.id.about_imgfb);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(AppConstants.facebookPageUrl, facebook.getDataString());

        // Feeding the recorded intent back into a new activity shows that WebViewActivity reads
        // website_address and loads it, and that its back control finishes it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        WebView web = page.findViewById(R.id.contest_webview_info);
        assertEquals(AppConstants.privacyPolicyUrl, shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.web_back_press).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void updateScreenOpensThisAppsStorePageAndSkipGoesHome() {
        AppUpdateScreenActivity update = Robolectric.buildActivity(AppUpdateScreenActivity.class).setup().get();
        Intent store = click(update, R.id.btn_update_app);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected link embeds the package name, so this assertion must change with it.
        assertEquals("https://play.google.com/store/apps/details?id=com.zalrelin.cricket.mydream", store.getDataString());
        assertEquals(HomeActivity.class.getName(), click(update, R.id.btn_update_skip).getComponent().getClassName());
    }

    /** Clicks the view and returns the one screen that the click opened. */
    private static Intent click(Activity activity, int id) {
        // Reading the next started activity takes it off the shadow's queue, so a second read that
        // returns null proves the click started exactly one screen.
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
        return next;
    }
}
