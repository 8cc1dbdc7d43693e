/*
 * Handles the server reply to a coin-credit request sent from SpinActivity. A successful reply
 * body is read as text, passed through AppConstants.decodeBase64 and parsed as JSON. The
 * activity's balance is then refreshed with the held token, and the reply's msg is shown as a
 * toast. A failed call only logs its message.
 */
package app.home.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.AppConstants;

public class AddCoinCallback implements Callback<ResponseBody> {
    public final SpinActivity activity;
    public final String token;

    public AddCoinCallback(SpinActivity spinActivity, String token) {
        this.activity = spinActivity;
        this.token = token;
    }

    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Log.e("ADD COIN onFailure ", throwable.getMessage());
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Both a body and a 2xx status are required; any other reply is ignored without a message.
        if(response.body() != null && response.isSuccessful()) {
            try {
                // string() consumes the OkHttp body, so it can be read only once.
                String result = response.body().string();
                if (result != null) {
                    String raw = AppConstants.decodeBase64(result);
                    try {
                        JSONObject rawObject = new JSONObject(raw);
                        // A missing status or msg key throws JSONException. That skips the balance
                        // refresh and the toast and only prints the trace.
                        rawObject.getString("status");
                        SpinActivity.fetchBalance(activity, token);
                        String msg = rawObject.getString("msg");
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } catch(JSONException err) {
                        err.printStackTrace();
                    }
                }
            } catch(IOException err) {
                err.printStackTrace();
            }

        }
    }
}
