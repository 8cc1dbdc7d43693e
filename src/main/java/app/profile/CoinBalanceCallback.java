/*
 * Shows the user's coin balance on MyCoinsActivity from a server response. The body is
 * Base64-decoded with AppConstants.decodeBase64, parsed as JSON, and "coins" is taken from the
 * nested "data" value. The coin value goes into the activity's balance text and is saved under
 * "coin" through the activity's session helper. On failure only the swipe-refresh indicator is
 * stopped, and the success path never touches that indicator.
 */
package app.profile;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinBalanceCallback implements Callback<ResponseBody> {

    public final MyCoinsActivity activity;

    public CoinBalanceCallback(MyCoinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String result = response.body().string();
                if (result != null) {
                    String decoded = AppConstants.decodeBase64(result);
                    try {
                        JSONObject obj = new JSONObject(decoded);
                        obj.getString("status");
                        // "data" is read as a string and parsed again, which works whether the
                        // server sends it as a JSON object or as a string holding JSON text.
                        JSONObject dataObj = new JSONObject(obj.getString("data"));
                        final String coin = dataObj.getString("coins");
                        // A JSON null read through getString comes back as the text "null", which
                        // displays "0". The raw value, including "null", is still saved below.
                        if (!coin.equals("null")) {
                            activity.currentBalanceText.setText(coin + " Coins");
                        } else {
                            activity.currentBalanceText.setText("0");
                        }
                        activity.sessionHelper.saveString("coin", coin);

                    } catch (JSONException e) {
                        // A malformed payload or a missing key ends up here, leaving both the
                        // label and the stored coin unchanged.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        activity.swipeRefresh.setRefreshing(false);
    }
}
