/*
 * Reply handler for TeamSelectActivity's player request. Both outcomes close the activity's
 * progress dialog first. The decoded body's "data" array is then turned into Player objects, and
 * TeamSelectActivity.setupTabs builds the role tabs from the filled list.
 */
package app.teamselection.callbacks;

import android.util.Log;

import com.zalrelin.cricket.mydream.activity.teamselection.TeamSelectActivity;
import com.zalrelin.cricket.mydream.model.Player;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Decodes the get_player_by_match reply, appends one Player per "data" entry to the activity's
 * players list, then builds the role tabs.
 */
public class PlayerFetchCallback implements Callback<ResponseBody> {
    public final TeamSelectActivity activity;

    public PlayerFetchCallback(TeamSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        Log.d("playerByMatch", "onFailure: " + call + t);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            try {
                String data = AppConstants.decodeBase64(response.body().string());
                try {
                    JSONObject jObj = new JSONObject(data);
                    // A missing "status" throws before any player is added, so no tabs are built.
                    jObj.getString("status");
                    JSONArray data_array = jObj.getJSONArray("data");
                    // The same list object is held by TeamSelectAdapter and handed to every tab.
                    for (int i = 0; i < data_array.length(); i++) {
                        // Players are appended, so earlier contents of players stay. A bad entry
                        // at index 5 of 22 keeps the first five and skips setupTabs.
                        activity.players.add(new Player(data_array.getJSONObject(i)));
                    }
                    // Runs only after the loop, so each tab is built from the complete list.
                    TeamSelectActivity.setupTabs(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
