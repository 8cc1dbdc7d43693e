/*
 * Handles the reply to a profile update. The progress dialog given to the constructor is dismissed
 * on any reply or failure, and a successful body is decoded with AppConstants.decodeBase64 and
 * parsed as JSON. On status "1", the "data" string is stored under AppConstants.keyUserImage
 * through the given PrefsHelper. In every parsed case, the reply's "msg" is shown as a toast.
 */
package app.profile;

import android.app.Dialog;
import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.profile.EditProfileActivity;

import app.util2.AppConstants;
import app.util2.PrefsHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileUpdateCallback implements Callback<ResponseBody> {

    public final EditProfileActivity editProfile;
    public final Dialog progressDialog;
    public final PrefsHelper store;

    public EditProfileUpdateCallback(EditProfileActivity editProfile, Dialog progressDialog, PrefsHelper store) {
        this.editProfile = editProfile;
        this.progressDialog = progressDialog;
        this.store = store;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // dismiss is called without a null check, so the constructor must be given a non-null
        // dialog.
        progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            ResponseBody edit_profile_response = response.body();
            try {
                String encodedString = edit_profile_response.string();
                if (encodedString != null) {
                    String decodedString = AppConstants.decodeBase64(encodedString);
                    JSONObject json = new JSONObject(decodedString);

                    String status = json.getString("status");
                    // "msg" is read before the status test. A reply lacking it throws
                    // JSONException, so no toast is shown and the image value is not saved, even
                    // on success.
                    String msg = json.getString("msg");

                    if (status.equals("1")) {
                        String data = json.getString("data");
                        store.saveString(AppConstants.keyUserImage, data);
                        Toast.makeText(editProfile, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(editProfile, msg, Toast.LENGTH_SHORT).show();
                    }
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
        progressDialog.dismiss();
    }
}
