/*
 * Retrofit callback that loads the league list for the match details screen. Both outcomes dismiss
 * the activity's progress dialog if it is showing. A successful reply with a body is read as text,
 * passed through AppConstants.decodeBase64 and parsed as JSON, and each element of its data array
 * becomes a Leagues object appended to activity.items. After the last element is added,
 * HomeMatchDetailsActivity.selectSort is called with -1.
 */
package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.HomeMatchDetailsActivity;
import com.zalrelin.cricket.mydream.model.Leagues;

import app.util2.AppConstants;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMatchDetailsResponseHandler implements Callback<ResponseBody>
{
    public final HomeMatchDetailsActivity activity;

    public HomeMatchDetailsResponseHandler(HomeMatchDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        // Both lists are replaced on every response, even an unsuccessful one, so a bad reply
        // leaves them empty rather than holding the previous load; onFailure does not touch them.
        activity.items = new ArrayList<>();
        activity. filteredItems = new ArrayList<>();

        if (response.isSuccessful() && response.body() != null) {
            try {
                String jsonString = response.body().string();
                String data;

                if (jsonString != null) {
                    data = AppConstants.decodeBase64(jsonString);

                    try {
                        JSONObject jObj = new JSONObject(data);
                            // The value is discarded: reading it only makes a reply without a
                            // status key throw JSONException and skip the whole list.
                            jObj.getString("status");
                            JSONArray data_array = jObj.getJSONArray("data");

                        for(int i=0;i < data_array.length();i++)
                        {
                            JSONObject leagueJson = data_array.getJSONObject(i);
                            Leagues leagues = new Leagues(leagueJson);
                            // A fee of free, with surrounding spaces ignored, is stored as the
                            // string 0; the match is case-sensitive, so Free stays as it is.
                            if (leagues.getFee().trim().equals("free")) {
                                leagues.setFee("0");
                            }

                            activity.items.add(leagues);
                        }

                        // Reached only if every element parsed; a JSONException partway through
                        // leaves items partly filled and unsorted.
                        HomeMatchDetailsActivity.selectSort(activity, -1);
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
