/*
 * Reply handler for HomeFragment's bonus coin request: the decoded body triggers a fresh balance
 * request, and its "msg" becomes a toast.
 */
package app.home;

import android.util.Log;
import android.widget.Toast;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to the daily bonus add_coin.php: reloads the balance and shows the server's message.
 */
public class AddCoinCallback implements Callback<ResponseBody> {
    public final HomeFragment host;

    public AddCoinCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failed request is only logged, and the balance is not refreshed.
        Log.e("ADD COIN onFailure ", "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.body() != null && response.isSuccessful()) {
            try {
                String result = response.body().string();
                if (result != null) {
                    String raw = AppConstants.decodeBase64(result);
                    try {
                        JSONObject rawObject = new JSONObject(raw);
                        rawObject.getString("status");
                        // The balance is requested again whenever "status" exists, whatever its
                        // value, and before "msg" is read. A reply missing "msg" still refreshes
                        // the balance but shows no toast.
                        host.callBalance(host.getToken());
                        String msg = rawObject.getString("msg");
                        // getActivity() is null once the fragment is detached; the toast is
                        // skipped then, though the balance call above still runs.
                        if (host.getActivity() != null) {
                            Toast.makeText(host.getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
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
