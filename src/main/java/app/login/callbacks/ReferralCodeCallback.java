/*
 * Handles the server reply to a submitted referral code. The progress dialog is closed first, then
 * a successful body is passed to AppConstants.decodeBase64 and read as JSON with status and msg.
 * Status "1" shows msg and moves on to VerifyMobileActivity, closing this screen; any other status
 * shows msg and keeps the user here.
 */
package app.login.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.login.ReferralCodeActivity;
import com.zalrelin.cricket.mydream.activity.login.VerifyMobileActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Referral code submit callback for ReferralCodeActivity.
 */
public class ReferralCodeCallback implements Callback<ResponseBody> {
    public final ReferralCodeActivity activity;

    public ReferralCodeCallback(ReferralCodeActivity activity) { this.activity = activity; }

    /**
     * A network failure only closes the progress dialog; the user gets no message and stays on
     * this screen.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Dialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The dialog is closed before the status check, so it goes away even for error statuses or
        // for bodies that fail to parse.
        Dialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (response.isSuccessful() && response.body() != null) {
            try {
                String responseBody = response.body().string();
                if (responseBody != null) {
                    String decryptedData = AppConstants.decodeBase64(responseBody);
                    JSONObject jsonObject = new JSONObject(decryptedData);
                    String status = jsonObject.getString("status");
                    // getString throws when msg is absent, so a reply with status "1" but no msg
                    // falls into the JSONException handler and does not navigate.
                    String message = jsonObject.getString("msg");
                    if (status.equals("1")) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(activity.getApplicationContext(), VerifyMobileActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (IOException e) {
                // Read and parse errors are only printed, and nothing is shown to the user.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
