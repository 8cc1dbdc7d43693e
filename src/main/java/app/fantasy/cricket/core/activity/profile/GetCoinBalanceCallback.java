/*
 * Balance reply handler for GetCoinActivity. The body goes through AppConstants.decodeBase64, and
 * "data" is parsed as a nested object. Its "coins" text is shown on balanceText and stored under
 * "coin" in prefs.
 */
package app.fantasy.cricket.core.activity.profile;

import android.util.Log;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.profile.GetCoinActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that shows the user's coin balance on the get-coin screen and saves it in the
 * session under "coin".
 */
public class GetCoinBalanceCallback implements Callback<ResponseBody> {

    public final GetCoinActivity activity;

    public GetCoinBalanceCallback(GetCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String decoded = AppConstants.decodeBase64(response.body().string());
                JSONObject obj = new JSONObject(decoded);
                obj.getString("status");
                // "data" holds JSON object text, parsed a second time as in the other balance replies.
                JSONObject dataObj = new JSONObject(obj.getString("data"));
                String coin = dataObj.getString("coins");
                // With coins "250" the label reads "250 Coins"; with the text "null" it reads just
                // "0", without the suffix.
                if (!coin.equals("null")) {
                    activity.balanceText.setText(coin + " Coins");
                } else {
                    activity.balanceText.setText("0");
                }
                // The raw value is stored, so a "null" balance is saved as the text "null", not
                // "0".
                activity.prefs.saveString("coin", coin);
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failed request leaves balanceText and the stored coin unchanged.
        Log.e("GetCoin balance onFailure ", "" + t.getMessage());
    }
}
