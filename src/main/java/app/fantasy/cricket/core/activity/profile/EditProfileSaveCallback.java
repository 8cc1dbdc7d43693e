/*
 * Handles the profile save reply for EditProfileActivity: the decoded body's "status" decides
 * whether the session is updated, and its "msg" is toasted either way.
 */
package app.fantasy.cricket.core.activity.profile;

import android.util.Log;
import android.widget.Toast;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.profile.EditProfileActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the profile save: on status "1" it stores the saved name and number in the
 * session, and it shows the server's message.
 */
public class EditProfileSaveCallback implements Callback<ResponseBody> {

    public final EditProfileActivity activity;

    public EditProfileSaveCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String decoded = AppConstants.decodeBase64(response.body().string());
                JSONObject json = new JSONObject(decoded);
                String status = json.getString("status");
                String msg = json.getString("msg");
                if (status.equals("1")) {
                    // userName and phoneNumber are read from the activity at reply time, so they
                    // must still hold the values that were sent; edits made while the request ran
                    // would be stored instead.
                    activity.prefs.saveString(AppConstants.keyUserName, activity.userName);
                    // The number goes under the literal key "contact", while the name uses
                    // AppConstants.keyUserName.
                    activity.prefs.saveString("contact", activity.phoneNumber);
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("EditProfile onFailure ", "" + t.getMessage());
    }
}
