/*
 * Launches the app the way the home screen would and follows it under Robolectric. It resolves the
 * manifest's launcher activity and builds it. It then idles the main looper, waits on TestServer
 * and builds whichever activity the current one started, until none is started or ten screens have
 * passed. The last screen's visible texts are printed depth-first, and its decor view is drawn
 * into a bitmap saved as a PNG.
 */
package com.zalrelin.cricket.mydream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the manifest's launcher as Android would, against the stand-in game
 * server, lets the app open the screens it opens by itself, then prints the activity it reached
 * with the texts on its screen and saves a picture of it as target/start.png.
 * Run with: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called before any activity is built, so whatever it sets up is in place for the first
        // screen's calls; its return value is not needed here.
        TestServer.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // At least one launcher must resolve, and the first match is used. Setting the class name
        // makes the intent explicit, so getComponent is non-null below.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);

        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Each round idles five seconds of simulated time so posted and delayed work runs. It then
        // reads the intent the current activity started; getNextStartedActivity removes it, so the
        // same intent is never followed twice.
        for (int screens = 0; screens < 10; screens++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            TestServer.waitForCalls();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An implicit intent has no component to build, so it ends the walk just as a missing
            // intent does.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            TestServer.waitForCalls();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Reached: " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the saved picture.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved: " + png.getAbsolutePath());
    }

    /**
     * Returning on a view that is not VISIBLE also skips its whole subtree. Buttons and edit
     * fields are TextView subclasses, so their non-empty text is printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
