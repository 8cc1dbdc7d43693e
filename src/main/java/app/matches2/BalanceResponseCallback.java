/*
 * Handles the coin-balance reply for MyMatchesFragment. It decodes the body with
 * AppConstants.decodeBase64, then parses it. It stores data.coins in the fragment and shows it in
 * the coin text, with "0" for a JSON null. A network failure only stops the refresh spinner.
 */
package app.matches2;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.AppConstants;

public class BalanceResponseCallback implements Callback<ResponseBody> {
    private final MyMatchesFragment fragment;

    public BalanceResponseCallback(MyMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An unsuccessful or empty reply changes nothing, so the coin text keeps its previous
        // value.
        if (!response.isSuccessful() || response.body() == null)
            return;
        try {
            String jsonBalance = response.body().string();

            if (jsonBalance != null) {
                jsonBalance = AppConstants.decodeBase64(jsonBalance);
                try {
                    JSONObject jsonObj = new JSONObject(jsonBalance);
                    String status = jsonObj.getString("status");
                    // Reading "data" as a string and parsing it again accepts both a nested object
                    // and a string holding JSON.
                    String data = jsonObj.getString("data");
                    JSONObject dataObj = new JSONObject(data);
                    fragment.setCoinBalance(dataObj.getString("coins"));
                    // getString returns the text "null" for a JSON null value, which is why the
                    // string is compared.
                    if (!fragment.getCoinBalance().equals("null")) {
                        fragment.getCoinText().setText(fragment.getCoinBalance());
                    } else {
                        fragment.getCoinText().setText("0");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.getRefreshLayout().setRefreshing(false);
    }
}
