/*
 * Processes the reply to an app-install reward claim for AppInstallOfferActivity. The activity's
 * progress dialog is closed first, on both success and failure. A successful body is then decoded
 * with AppConstants.decodeBase64 and parsed as JSON. A status of "1" clears the stored
 * install-offer session keys and reloads both the offer list and the balance; any other status
 * only shows the server's msg.
 */
package app.home.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.home.AppInstallOfferActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.AppConstants;

public class AppOfferCoinCallback implements Callback<ResponseBody> {
    public final AppInstallOfferActivity activity;

    public AppOfferCoinCallback(AppInstallOfferActivity appInstallOfferActivity) {
        this.activity = appInstallOfferActivity;
    }

    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Log.e("ADD COIN onFailure ", throwable.getMessage());
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismissal comes before the body checks so the dialog closes even when the reply is
        // empty, unsuccessful or unparseable.
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

        if (response.body() != null && response.isSuccessful()) {
            try {
                String result = response.body().string();
                if (result != null) {
                    String raw = AppConstants.decodeBase64(result);
                    try {
                        JSONObject rawObject = new JSONObject(raw);
                        String status = rawObject.getString("status");
                        String msg = rawObject.getString("msg");
                        // Only the exact string "1" counts as success; every other status shows
                        // msg and leaves the session keys untouched.
                        if (status.equals("1")) {
                            // Both keys are blanked before the offer list and balance are
                            // requested again, so the refetch starts with no stored package or
                            // amount.
                            this.activity.session.saveString("AppPackage", "");
                            this.activity.session.saveString("AmountAppInstall", "");
                            AppInstallOfferActivity.callAppOfferApi(this.activity, this.activity.token);
                            this.activity.loadBalance(this.activity.token);
                        } else {
                            Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException err) {
                        err.printStackTrace();
                    }
                }
            } catch(IOException err) {
                err.printStackTrace();
            }

        }
    }
}
