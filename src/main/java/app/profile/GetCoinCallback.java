/*
 * Handles a request's reply for GetCoinActivity. The progress dialog is closed unless the activity
 * is finishing, and a successful body is decoded with AppConstants.decodeBase64 and parsed as
 * JSON. Status "1" shows the reply's "msg" and calls updateBalance; any other status only shows
 * the message. Read and parse errors are printed and leave the screen as it was.
 */
package app.profile;

import android.widget.Toast;

import com.zalrelin.cricket.mydream.activity.profile.GetCoinActivity;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCoinCallback implements Callback<ResponseBody> {

    public final GetCoinActivity getCoin;

    public GetCoinCallback(GetCoinActivity getCoin) {
        this.getCoin = getCoin;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The isFinishing guard skips the dialog once the activity is closing, the same as in
        // onFailure.
        if (!getCoin.isFinishing()) {
            if (GetCoinActivity.getProgressDialog(getCoin) != null && GetCoinActivity.getProgressDialog(getCoin).isShowing())
                GetCoinActivity.getProgressDialog(getCoin).dismiss();
        }
        if (response.body() != null && response.isSuccessful()) {
            ResponseBody res = response.body();
            try {
                String encodedString = res.string();
                if (encodedString != null) {
                    String decodedString = AppConstants.decodeBase64(encodedString);
                    // JSON errors are caught in this inner block and I/O errors from string() in
                    // the outer one; both are only printed.
                    try {
                        JSONObject object = new JSONObject(decodedString);
                        String status = object.getString("status");
                        String msg = object.getString("msg");
                        if (status.equals("1")) {
                            Toast.makeText(getCoin, msg, Toast.LENGTH_SHORT).show();
                            // The balance is refreshed only after status "1". For example, status
                            // "0" still shows msg but leaves the old balance.
                            GetCoinActivity.updateBalance(getCoin);
                        } else {
                            Toast.makeText(getCoin, msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (!getCoin.isFinishing()) {
            if (GetCoinActivity.getProgressDialog(getCoin) != null && GetCoinActivity.getProgressDialog(getCoin).isShowing())
                GetCoinActivity.getProgressDialog(getCoin).dismiss();
        }
    }
}
