/*
 * Reply handler for a redeem started from GiftCardDetailAdapter. The given progress dialog is
 * closed on both success and failure. The body is decoded with AppConstants.decodeBase64 and
 * parsed, its "msg" is always toasted, and status "1" triggers a reload on the hosting activity.
 */
package app.cricket.scorecard.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.profile.RedeemCoinActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to a gift card redeem: closes the progress dialog, shows the server's message and, once
 * the redeem is accepted, reloads the screen's balance.
 */
public class RedeemCallback implements Callback<ResponseBody> {

    public final GiftCardDetailAdapter adapter;
    public final ProgressDialog progress;

    public RedeemCallback(GiftCardDetailAdapter adapter, ProgressDialog progress) {
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // progress is never null-checked, so the caller must pass a real dialog.
        if (progress.isShowing())
            progress.dismiss();
        if (response.body() != null && response.isSuccessful()) {
            try {
                String decodedString = AppConstants.decodeBase64(response.body().string());
                JSONObject object = new JSONObject(decodedString);
                String status = object.getString("status");
                Toast.makeText(adapter.context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                // Only the exact string "1" counts as accepted; "0", "2" or any other text shows
                // the message and changes nothing else.
                if (status.equals("1")) {
                    // The redeem took coins: the screen loads its balance again, as when it opens.
                    ((RedeemCoinActivity) adapter.context).loadOffers();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (progress.isShowing())
            progress.dismiss();
    }
}
