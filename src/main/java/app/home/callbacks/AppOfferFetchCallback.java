/*
 * Receives the install-offer list for AppInstallOfferActivity. After closing the progress dialog,
 * a non-null body is decoded with AppConstants.decodeBase64, logged, and mapped by Gson into
 * AppInstallOffer. A status of "1" hands its data to buildOfferList; otherwise its msg is toasted.
 * The AppPackage session key is blanked on every reply that has a body, before parsing.
 */
package app.home.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.home.AppInstallOfferActivity;
import com.zalrelin.cricket.mydream.model.AppInstallOffer;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.AppConstants;

public class AppOfferFetchCallback implements Callback<ResponseBody> {
    public final AppInstallOfferActivity activity;

    public AppOfferFetchCallback(AppInstallOfferActivity appInstallOfferActivity) {
        this.activity = appInstallOfferActivity;
    }

    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        Log.e("res onFailure ", throwable.getMessage());
    }

    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // Error responses carry no body
        if (response.body() == null) {
            return;
        }

        try {
            this.activity.session.saveString("AppPackage", "");
            // The body is read once here; an IOException while reading stops processing with only
            // a printed trace.
            String decodeData = AppConstants.decodeBase64(response.body().string());
            Log.e(" callAppOfferApi ", "" + decodeData);
            AppInstallOffer reply = new Gson().fromJson(decodeData, AppInstallOffer.class);
            if (reply.getStatus().equals("1")) {
                this.activity.buildOfferList(reply.getData());
            } else {
                // The "" + concatenation turns a null msg into the text "null" instead of
                // throwing.
                Toast.makeText(this.activity, "" + reply.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
