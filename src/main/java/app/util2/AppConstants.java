/*
 * Holds app-wide static values: server and web page URLs, stored-data key names, ad placement and
 * app identifiers, and a shared interstitial ad slot. It also provides three helpers that decode
 * Base64 text, build a device description string and create a progress dialog. All fields are
 * public, static and non-final, so any code can reassign them at run time.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.zalrelin.cricket.mydream.R;

import java.nio.charset.StandardCharsets;

public class AppConstants {
    public static String baseUrl = "https://sportsapp.example/app/a_v1/api/";
    public static String cronJobUrl = "https://sportsapp.example/app/cron_job/";


    /**
     * These are the key names for stored user data.
     */
    public static String keyUserId = "user_id", keyUserName = "user_name", keyToken = "token",
            keyEmailId = "email_id", keySocialId = "social_id", keyUserImage = "user_image";

    /**
     * The stored value whose presence means somebody is signed in.
     */
    public static String LOGIN_PREF_KEY = keyToken;

    /**
     * A single interstitial instance shared across the app. It stays null until some code assigns
     * it.
     */
    public static InterstitialAd interstitialAd;

    public static String adIdFirst = "YOUR_PLACEMENT_ID_1";
    public static String adIdSecond = "YOUR_PLACEMENT_ID_2";
    public static String adIdThird = "YOUR_PLACEMENT_ID_3";

    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";
    public static String termsUrl = "http://sportsapp.example/terms.html";
    public static String gameTermsUrl = "http://sportsapp.example/game-terms.html";
    public static String privacyPolicyUrl = "http://sportsapp.example/privacy-policy.html";
    public static String facebookPageUrl = "https://www.facebook.com/sportsapp";
    public static String pointsUrl = "http://sportsapp.example/point/points.html";



    public static String appIdFirst = "YOUR_APP_ID_1";
    public static String appIdSecond = "YOUR_APP_ID_2";
    public static String appIdThird = "YOUR_APP_ID_3";


    /**
     * Decodes with NO_WRAP and reads the bytes as UTF-8. Malformed input makes Base64.decode
     * throw, and the catch swallows that, so the method logs and returns an empty string instead
     * of failing.
     */
    public static String decodeBase64(String base64) {
        String text = "";
        try {
            byte[] data = Base64.decode(base64, Base64.NO_WRAP);
            text = new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("decode string ", text);
        return text;
    }


    @SuppressLint("HardwareIds")
    public static String buildDeviceInfo(Context context) {
        String android_id = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String manufact_str = Build.MANUFACTURER;
        String model_str = Build.MODEL;

        // This is the fallback version. It survives only when the package lookup below throws,
        // because the empty catch leaves it untouched.
        String version = "2.4.4";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception e) {
        }

        // Null or empty parts become unknown so every key=value slot is filled. For example, a
        // blank model gives name=X||model=unknown||version=3.1||udid=Y. The Android ID is not
        // substituted.
        if (manufact_str == null || manufact_str.equals(""))
            manufact_str = "unknown";
        if (model_str == null || model_str.equals(""))
            model_str = "unknown";
        if (version == null || version.equals(""))
            version = "unknown";


        return "name=" + manufact_str + "||model=" + model_str + "||version=" + version + "||udid=" + android_id;
    }

    /**
     * Inflates progress_dialog inside an AlertDialog. The transparent window background lets only
     * the layout itself show. Outside touches do not dismiss the dialog, but it is still
     * cancelable by default. The caller must call show().
     */
    public static Dialog createProgressDialog(AppCompatActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.progress_dialog, null);
        builder.setView(dialogview);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
