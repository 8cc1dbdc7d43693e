/*
 * Handles the reply to the coin-balance request that ProfileFragment.loadBalance enqueues. It
 * first dismisses the progress dialog that loadBalance showed, then decodes the body with
 * AppConstants.decodeBase64, parses it as JSON, and writes the coin count into the fragment's
 * coins field and its coinsText view. Both callbacks work directly on the fragment's public
 * fields, so the fragment's views must already be inflated when a reply arrives.
 */
package app.profile.fragments;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceCallback implements Callback<ResponseBody> {

    private final ProfileFragment profile;

    public BalanceCallback(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The dialog is only touched while the fragment is attached to an activity, so a reply
        // that arrives after it detaches skips this step.
        if (profile.getActivity() != null) {
            if (profile.progressDialog != null && profile.progressDialog.isShowing()) {
                profile.progressDialog.dismiss();
            }
        }
        if (response.isSuccessful() && response.body() != null) {
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    String encodedResponse = body.string();
                    if (encodedResponse != null) {
                        try {
                            String decodedString = AppConstants.decodeBase64(encodedResponse);
                            JSONObject jObj = new JSONObject(decodedString);
                            String status = jObj.getString("status");
                            // For a nested value, getString returns that value's text, so data may
                            // be either a JSON object or a string holding one; either way it is
                            // parsed again below.
                            String data = jObj.getString("data");
                            JSONObject jsonObject = new JSONObject(data);
                            profile.coins = jsonObject.getString("coins");
                            // When coins is JSON null, getString returns the text "null", and the
                            // view shows 0; otherwise a value such as "250" is shown as "250
                            // Coins".
                            if (!profile.coins.equals("null")) {
                                profile.coinsText.setText(profile.coins + " Coins");
                            } else {
                                profile.coinsText.setText("0");
                            }
                        } catch (JSONException e) {
                            // A missing key or text that cannot be parsed leaves the previously
                            // shown balance on screen.
                            e.printStackTrace();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // On a network failure only the dialog is dismissed; the shown balance stays as it was.
        if (profile.getActivity() != null) {
            if (profile.progressDialog != null && profile.progressDialog.isShowing()) {
                profile.progressDialog.dismiss();
            }
        }
    }
}
