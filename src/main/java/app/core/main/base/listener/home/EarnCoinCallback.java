/*
 * Reply handler for EarnRewarsActivity's coin request. Both outcomes first close the activity's
 * progress dialog if it is showing. A successful body is then passed through
 * AppConstants.decodeBase64 and parsed, and its "msg" is shown as a short toast.
 */
package app.core.main.base.listener.home;

import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a video reward's add_coin.php on the earn screen: shows the server's message.
 */
public class EarnCoinCallback implements Callback<ResponseBody> {
    public final EarnRewarsActivity activity;

    public EarnCoinCallback(EarnRewarsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("ADD COIN onFailure ", "" + t.getMessage());
        // The null and isShowing checks let this run when no dialog was created or it was already
        // closed.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (response.body() != null && response.isSuccessful()) {
            try {
                String result = response.body().string();
                if (result != null) {
                    String raw = AppConstants.decodeBase64(result);
                    try {
                        JSONObject rawObject = new JSONObject(raw);
                        // A missing "status" or "msg" throws JSONException, so no toast appears;
                        // the status value itself never decides anything here.
                        rawObject.getString("status");
                        String msg = rawObject.getString("msg");
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } catch (JSONException err) {
                        err.printStackTrace();
                    }
                }
            } catch (IOException err) {
                err.printStackTrace();
            }
        }
    }
}
