/*
 * Retrofit callback that fills the player rank list. Both outcomes dismiss the progress dialog if
 * it is showing. A successful reply with a body is read, passed through AppConstants.decodeBase64
 * and parsed, and each data element becomes a TeamPlayerRank appended to activity.teamPlayerRanks.
 * A new adapter and layout manager are then attached to rankList.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.activity.ShowPlayerRankActivity;
import com.zalrelin.cricket.mydream.model.TeamPlayerRank;

import app.cricket.scorecard.adapter.PlayerRankAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowPlayerRankResponseHandler implements Callback<ResponseBody>
{
    public final ShowPlayerRankActivity activity;

    public ShowPlayerRankResponseHandler(ShowPlayerRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        if (response.isSuccessful() && response.body() != null) {
            try {
                String jsonString = response.body().string();

                if (jsonString != null) {

                    String data = AppConstants.decodeBase64(jsonString);

                    try {
                        JSONObject jObj = new JSONObject(data);
                        // The value is discarded: reading it only makes a reply without a status
                        // key throw JSONException.
                        jObj.getString("status");

                        JSONArray data_array = jObj.getJSONArray("data");


                        for (int i = 0; i < data_array.length(); i++) {
                            JSONObject rankJson = data_array.getJSONObject(i);
                            TeamPlayerRank teamRank = new TeamPlayerRank(rankJson);
                            // The list is not cleared first, so a second response adds to the
                            // ranks already held.
                            activity.teamPlayerRanks.add(teamRank);
                        }

                        // The adapter is given the activity's own list. If parsing fails partway,
                        // ranks are added but no adapter is attached.
                        activity.rankAdapter = new PlayerRankAdapter(activity.appContext, activity.teamPlayerRanks);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.appContext);
                        activity.rankList.setLayoutManager(layoutManager);
                        // A new adapter and layout manager replace the old ones on each successful
                        // parse instead of refreshing an existing adapter.
                        activity.rankList.setAdapter(activity.rankAdapter);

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
