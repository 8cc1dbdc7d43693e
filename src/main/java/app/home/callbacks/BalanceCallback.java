/*
 * Shared balance reply handler. It decodes the body with AppConstants.decodeBase64 and parses
 * "data" as a nested object. It then writes the "coins" text into the given TextView and saves the
 * raw value under "coin" through the given PrefsHelper. Both targets are fixed at construction, so
 * every reply handled by one instance updates the same view. Transport, read and parse errors are
 * logged and leave the view unchanged.
 */
package app.home.callbacks;

import android.util.Log;
import android.widget.TextView;

import com.zalrelin.cricket.mydream.activity.home.SpinActivity;

import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the coin balance from get_balance.php on a screen's coin text (the spin screen's by
 * default) and saves it under "coin".
 */
public class BalanceCallback implements Callback<ResponseBody> {
    public final TextView coinText;
    public final PrefsHelper prefs;

    /**
     * Spin screen form: takes coinText and preferences from the activity as they are at this
     * moment.
     */
    public BalanceCallback(SpinActivity activity) {
        this(activity.coinText, activity.preferences);
    }

    public BalanceCallback(TextView coinText, PrefsHelper prefs) {
        this.coinText = coinText;
        this.prefs = prefs;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("Balance onFailure ", "" + t.getMessage());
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
                            coinText.setText(coin);
                        } else {
                            coinText.setText("0");
                        }
                        // Saved even when it is "null", so the stored text can differ from the
                        // shown "0"; with "75", both read "75".
                        prefs.saveString("coin", coin);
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
