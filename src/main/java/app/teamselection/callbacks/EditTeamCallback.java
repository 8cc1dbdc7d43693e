/*
 * Handles the server reply to a team edit sent from the preview screen. Every reply, success or
 * failure, first closes the preview's progress dialog if it is showing. A successful body is
 * Base64-decoded and parsed as JSON with string fields status and msg. Status "0" shows msg as a
 * toast. Any other status clears the IS_TEAM_EDIT preference and opens the done screen, passing
 * msg and a team_edited extra of "1".
 */
package app.teamselection.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.teamselection.PreviewActivity;
import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectionDoneActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.AppConstants;

public class EditTeamCallback implements Callback<ResponseBody> {
    public final PreviewActivity activity;

    public EditTeamCallback(PreviewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (PreviewActivity.getProgressDialog(activity) != null && PreviewActivity.getProgressDialog(activity).isShowing()) {
            PreviewActivity.getProgressDialog(activity).dismiss();
        }
        // A network failure is only logged, so the user sees the dialog close with no message.
        Log.d("editTeam", "onFailure: " + call + t);
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (PreviewActivity.getProgressDialog(activity) != null && PreviewActivity.getProgressDialog(activity).isShowing()) {
            PreviewActivity.getProgressDialog(activity).dismiss();
        }
        // Non-2xx replies and replies with no body are dropped without any message to the user.
        if (response.isSuccessful() && response.body() != null) {
            try {
                String responseData = response.body().string();

                if (responseData != null) {

                    String decodedString = AppConstants.decodeBase64(responseData);

                    try {
                        JSONObject jsonObject = new JSONObject(decodedString);
                        String statuscode = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (statuscode.equals("0")) {
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            // The flag is cleared only when the server accepts the edit; a
                            // rejected edit, with status "0", leaves it as it was.
                            activity.preferences.saveBoolean("IS_TEAM_EDIT", false);
                            Intent doneIntent = new Intent(activity, TeamSelectionDoneActivity.class);
                            doneIntent.putExtra("msg", msg);
                            doneIntent.putExtra("team_edited", "1");
                            activity.startActivity(doneIntent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }

                }

            } catch (Exception e) {
                // Reading or decoding the body can fail here; either case shows the same generic
                // toast as a bad JSON reply.
                e.printStackTrace();
                Toast.makeText(activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
