/*
 * Reply handler for HomeFragment's settings request. The decoded body's "data" is parsed as a
 * nested settings object and passed, with its bonus coin text, to host.callSettingParsing.
 */
package app.home;

import android.util.Log;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads setting.php (version, msg, url, skip and the daily bonus "coin") and hands it to the home
 * screen's update check and daily bonus.
 */
public class SettingCallback implements Callback<ResponseBody> {
    public final HomeFragment host;

    public SettingCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On failure callSettingParsing never runs, so no update check or bonus follows.
        Log.e("Setting onFailure ", "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The fragment must still be attached; a reply arriving after it is detached is dropped
        // before the body is read.
        if (response.isSuccessful() && response.body() != null && host.getActivity() != null) {
            try {
                String result = response.body().string();
                if (result != null) {
                    String decoded = AppConstants.decodeBase64(result);
                    try {
                        JSONObject obj = new JSONObject(decoded);
                        obj.getString("status");
                        // "data" is read as text and parsed a second time; a reply without it
                        // throws and skips the settings handoff.
                        JSONObject settings = new JSONObject(obj.getString("data"));
                        // No bonus configured means no daily coin dialog.
                        host.callSettingParsing(settings.optString("coin", "0"), settings);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
