package app.home;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the coin balance from get_balance.php on the home screen and saves it under "coin".
 */
public class BalanceCallback implements Callback<ResponseBody> {
    public final HomeFragment host;

    public BalanceCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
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
                        JSONObject dataObj = new JSONObject(obj.getString("data"));
                        host.coinCount = dataObj.getString("coins");
                        // The literal text "null" means no balance and shows as 0.
                        if (!host.coinCount.equals("null")) {
                            host.coinText.setText(host.coinCount);
                        } else {
                            host.coinText.setText("0");
                        }
                        host.prefHelper.saveString("coin", host.coinCount);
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
