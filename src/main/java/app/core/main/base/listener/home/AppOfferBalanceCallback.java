package app.core.main.base.listener.home;

import com.zalrelin.cricket.mydream.activity.home.AppInstallOfferActivity;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the coin balance from get_balance.php on the app-install offers screen and saves it under "coin".
 */
public class AppOfferBalanceCallback implements Callback<ResponseBody> {
    public final AppInstallOfferActivity activity;

    public AppOfferBalanceCallback(AppInstallOfferActivity activity) {
        this.activity = activity;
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
                        String coin = dataObj.getString("coins");
                        // The literal text "null" means no balance and shows as 0.
                        if (!coin.equals("null")) {
                            activity.coinText.setText(coin);
                        } else {
                            activity.coinText.setText("0");
                        }
                        activity.session.saveString("coin", coin);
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
