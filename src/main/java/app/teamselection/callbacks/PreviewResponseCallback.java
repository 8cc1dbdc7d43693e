/*
 * Reads a settings response for PreviewActivity and stores whether "click" is enabled as the
 * IS_CLICK preference. The body is Base64-decoded with AppConstants.decodeBase64 and parsed as
 * JSON. Only a "status" of "1" updates the preference; any other status, an I/O error or a JSON
 * error leaves the stored value unchanged. A network failure is only logged.
 */
package app.teamselection.callbacks;

import android.util.Log;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewResponseCallback implements Callback<ResponseBody> {

    public final PreviewActivity activity;

    public PreviewResponseCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Error responses carry no body
        if (response.body() == null) {
            return;
        }
        try {
            String result = response.body().string();
            String decoded = AppConstants.decodeBase64(result);
            JSONObject jsonObject = new JSONObject(decoded);
            // optString returns "" for a missing status, which is not "1", so such a response
            // changes nothing.
            String status = jsonObject.optString("status");
            if (status.equals("1")) {
                // getJSONObject throws when "data" is missing or is not an object, which skips the
                // save.
                JSONObject data = jsonObject.getJSONObject("data");
                // The click setting is inside "data". A missing or non-numeric "click" reads as 0
                // and is stored as false.
                int click = data.optInt("click");
                if (click == 1) {
                    activity.preferences.saveBoolean("IS_CLICK", true);
                } else {
                    activity.preferences.saveBoolean("IS_CLICK", false);
                }
                jsonObject.optString("type");
                jsonObject.optString("msg");
            }
            // The decoded payload is logged for every response that parses, whatever its status.
            Log.e("res api ", decoded);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("res onFailure ", t.getMessage());
    }
}
