/*
 * Handles the server reply to a mobile number verification. The progress dialog is closed, then a
 * successful body is passed to AppConstants.decodeBase64 and read as JSON with status and msg.
 * Status "1" stores the activity's mobileNumber under contact, shows msg and opens HomeActivity;
 * any other status only shows msg.
 */
package app.login.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.home.HomeActivity;
import com.zalrelin.cricket.mydream.activity.login.VerifyMobileActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mobile verification callback for VerifyMobileActivity.
 */
public class VerifyMobileCallback implements Callback<ResponseBody> {
    public final VerifyMobileActivity activity;

    public VerifyMobileCallback(VerifyMobileActivity activity) { this.activity = activity; }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A failed call only closes the dialog, and the user stays on the screen with no message.
        Dialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Dialog progressDialog = activity.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // An error status, an unreadable body, or JSON without status or msg ends here with
        // nothing shown and no contact saved.
        if (response.isSuccessful() && response.body() != null) {
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    String responseBody = body.string();
                    if (responseBody != null) {
                        // The decoded text must be a JSON object, otherwise the JSONObject
                        // constructor throws JSONException and the call ends in the handler below.
                        String decryptedData = AppConstants.decodeBase64(responseBody);
                        JSONObject jsonObject = new JSONObject(decryptedData);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("msg");
                        if (status.equals("1")) {
                            // Saving contact before leaving means SplashRedirectTask sends later
                            // launches straight to HomeActivity, provided the stored login value
                            // is also present.
                            activity.preferences.saveString("contact", activity.mobileNumber);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
