/*
 * Test helper that connects the app's network layer to a local GameServer. server() starts the
 * server once and writes its URL into AppConstants.baseUrl; goOffline() swaps in a port nobody
 * listens on until server() is called again. waitForCalls() drives the Robolectric main looper
 * while polling the OkHttp dispatcher, so a test asserts only after the app's replies are handled.
 * signIn() creates the server-side user and writes the preference keys that login writes, so
 * activities start with a signed-in session.
 */
package com.zalrelin.cricket.mydream;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.api.ApiClient;
import app.util2.AppConstants;

import okhttp3.Dispatcher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.GameServer;

/**
 * Test helper: the stand-in game server pointed at by AppConstants.baseUrl, a wait for the app's
 * calls to come back, and a signed-in user stored the way the app's login stores it.
 */
public final class TestServer {

    /** One server per class loader: Robolectric may load this class again in another sandbox. */
    private static GameServer server;

    private TestServer() {
    }

    /** Starts the server on first use and points the app at it. */
    public static GameServer server() {
        // Only the first call starts the server; later calls, including those after a test resets
        // it, reuse the same instance.
        if (server == null) {
            server = new GameServer();
            server.start();
        }
        // Set on every call, not only the first, so calling server() after goOffline() restores
        // the real URL.
        AppConstants.baseUrl = server.baseUrl();
        return server;
    }

    /**
     * Points the app at a closed port of this machine, so that its next calls fail as they do
     * with no network; server() points it back.
     */
    public static void goOffline() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AppConstants.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    /**
     * Idles the main looper until no call of the app is running or queued and the replies have
     * been handled (at most about 10 s). Delayed posts stay for the test to run.
     */
    public static void waitForCalls() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // This dispatcher counts the app's OkHttp calls that are running or queued.
        Dispatcher dispatcher = ApiClient.httpClient.dispatcher();
        // counted, not timed: Robolectric's clock does not move while the test sleeps
        for (int i = 0; i < 2000; i++) {
            // Runs everything already posted, which includes reply callbacks handed to the main
            // thread.
            looper.idle();
            // Both checks are needed: a call can be finished while its reply still waits on the
            // looper, and handling a reply can start the next call.
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 && looper.isIdle()) {
                return;
            }
            try {
                // 2000 rounds of 5 ms give the roughly 10 s limit named in the message below.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the app's calls did not come back within 10 s");
    }

    /** The countdown text, once its refresh thread (every 100-200 ms) has written it. */
    public static String countdown(TextView time) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about 2 s; idling after each sleep lets anything posted to
        // the main looper run.
        for (int i = 0; i < 200 && time.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Gives an empty string if nothing was written within the limit.
        return time.getText().toString();
    }

    /**
     * Signs the user in on the server (created unless social id or email is known) and stores the
     * session as the login screen does; a non-empty phone is saved as add_number.php would.
     */
    public static GameServer.User signIn(String name, String email, String socialId, String phone) {
        // The phone is not passed here; an empty phone leaves whatever the server holds for this
        // user.
        GameServer.User user = server().signIn(name, email, socialId, "");
        if (!phone.isEmpty()) {
            // The field is set by now, because server() ran just above.
            server.setPhone(user, phone);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit()
                .putString(AppConstants.keyToken, user.token)
                .putString(AppConstants.keyUserId, user.id)
                .putString(AppConstants.keyUserName, user.name)
                .putString(AppConstants.keyEmailId, user.email)
                .putString(AppConstants.keySocialId, user.socialId)
                .putString(AppConstants.keyUserImage, user.image.isEmpty() || user.image.contains("://")
                        ? user.image : server.baseUrl() + user.image)
                .putString("contact", user.phone)
                .commit();
        return user;
    }
}
