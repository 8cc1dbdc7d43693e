/*
 * Handles the prize list reply for WinnersPricesActivity. The body text goes through
 * AppConstants.decodeBase64 and is parsed as JSON. Each "data" entry becomes a WinnerPrice added
 * to the activity's winnerPrices list, and a new WinnerPricesAdapter over that list is attached to
 * winnerList. Transport, read and parse failures are only logged, and the screen stays as it was.
 */
package app.core.main.base.listener;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.WinnersPricesActivity;
import com.zalrelin.cricket.mydream.model.WinnerPrice;

import app.cricket.scorecard.adapter.WinnerPricesAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Decodes the prize list of one contest, appends one WinnerPrice per "data" entry, then binds the list.
 */
public class WinnersPricesResponseHandler implements Callback<ResponseBody>
{
    public final WinnersPricesActivity activity;

    public WinnersPricesResponseHandler(WinnersPricesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("WinnerPrices onFailure ", "" + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                String jsonString = response.body().string();

                if (jsonString != null) {

                    // The body arrives encoded and must be decoded before JSON parsing.
                    String data = AppConstants.decodeBase64(jsonString);

                    try {
                        JSONObject jObj = new JSONObject(data);
                        // getString throws JSONException when "status" is missing, which skips the
                        // whole list; the value itself is not checked.
                        jObj.getString("status");

                        JSONArray data_array = jObj.getJSONArray("data");

                        for (int i = 0; i < data_array.length(); i++) {
                            // Entries are appended to whatever winnerPrices already holds, so each
                            // reply grows the list by data_array.length(). A bad entry midway
                            // leaves the earlier ones added but binds nothing.
                            activity.winnerPrices.add(new WinnerPrice(data_array.getJSONObject(i)));
                        }

                        // The adapter is built after the loop, so it starts with the complete
                        // list.
                        activity.winnersAdapter = new WinnerPricesAdapter(activity.appContext, activity.winnerPrices);
                        activity.winnerList.setLayoutManager(new LinearLayoutManager(activity.appContext));
                        activity.winnerList.setAdapter(activity.winnersAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
