/*
 * Handles the server reply to joining a match from the preview screen. Whatever the outcome, the
 * preview's progress dialog is closed first if it is showing. A successful body is Base64-decoded
 * and parsed as JSON. Status "0" shows the server's msg in a long toast, and any other status
 * opens the done screen with no extras.
 */
package app.teamselection.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectionDoneActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.AppConstants;

public class JoinMatchCallback implements Callback<ResponseBody> {
    public final PreviewActivity activity;
    public JoinMatchCallback(PreviewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure is only logged, so no message reaches the user.
        Log.d("JoinMatch", "onFailure: " + call);
        if (PreviewActivity.getProgressDialog(activity) != null && PreviewActivity.getProgressDialog(activity).isShowing()) {
            PreviewActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (PreviewActivity.getProgressDialog(activity) != null && PreviewActivity.getProgressDialog(activity).isShowing()) {
            PreviewActivity.getProgressDialog(activity).dismiss();
        }
        // Non-2xx replies and empty bodies end here silently, with the dialog already closed.
        if (response.isSuccessful() && response.body() != null) {
            try {
                String responseData = response.body().string();

                if (responseData != null) {
                    String decodedString = AppConstants.decodeBase64(responseData);
                    try {
                        // The decoded body must be a JSON object with string fields status and
                        // msg. If either is missing, getString throws and an error toast is shown.
                        JSONObject jsonObject = new JSONObject(decodedString);
                        String statuscode = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        // Status is compared as text, so only the exact string "0" counts as a
                        // rejection; for example, "1" and "ok" both lead to the done screen.
                        if (statuscode.equals("0")) {
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        } else {
                            // Unlike the edit reply, this passes no msg or team_edited extra, so
                            // the done screen gets a bare Intent.
                            Intent doneIntent = new Intent(activity, TeamSelectionDoneActivity.class);
                            activity.startActivity(doneIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }

                }

            } catch (IOException e) {
                // An IOException while reading the body gets the same generic toast as a bad JSON
                // reply.
                e.printStackTrace();
                Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
