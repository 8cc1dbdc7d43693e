/*
 * Handles the my-matches reply. It first dismisses the loading dialog, then decodes the body with
 * AppConstants.decodeBase64 and parses it. A non-empty "data" array is wrapped in an
 * UpcommingMatch and copied into a fresh item list, which updateItemsWithAds hands to the adapter.
 * An empty array shows the no-match layout instead.
 */
package app.matches2;

import android.util.Log;
import android.view.View;

import com.zalrelin.cricket.mydream.model.UpcommingMatch;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util2.AppConstants;

public class MatchesResponseCallback implements Callback<ResponseBody> {

    private final MyMatchesFragment fragment;

    public MatchesResponseCallback(MyMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The dialog is dismissed before anything else, on every reply, so a parsing error cannot
        // leave it on screen.
        if (fragment.getLoadingDialog() != null && fragment.getLoadingDialog().isShowing())
            fragment.getLoadingDialog().dismiss();
        if (response.isSuccessful() && response.body() != null) {
            try {
                String jsonMatches = response.body().string();

                if (jsonMatches != null) {
                    jsonMatches = AppConstants.decodeBase64(jsonMatches);
                    try {
                        JSONObject jsonObj = new JSONObject(jsonMatches);
                        String status = jsonObj.getString("status");
                        JSONArray upComingMatch = jsonObj.getJSONArray("data");
                        // When the array is empty the item list is left as it was, so the adapter
                        // keeps showing the earlier matches behind the no-match layout.
                        if (upComingMatch.length() != 0) {
                            if (fragment.getNoMatchLayout().getVisibility() == View.VISIBLE) {
                                fragment.getNoMatchLayout().setVisibility(View.GONE);
                            }

                            UpcommingMatch match = new UpcommingMatch(upComingMatch);
                            // This appends; onRefresh clears the list first, so after a refresh it
                            // holds one entry.
                            fragment.getUpcomingMatches().add(match);
                            Log.d("list", String.valueOf(fragment.getUpcomingMatches()));
                            // A new list instance, rather than clearing the old one, lets
                            // AdLoadListener instances from earlier loads see that their list is
                            // gone and drop their ads.
                            fragment.setMatchItems(new ArrayList<Object>());
                            fragment.getMatchItems().addAll(match.matchList);

                            // Must follow the fill, since the ad requests are counted from the
                            // items just added.
                            MyMatchesFragment.updateItemsWithAds(fragment);
                            Log.d("list", String.valueOf(fragment.getUpcomingMatches()));
                        } else {
                            fragment.getNoMatchLayout().setVisibility(View.VISIBLE);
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
        if (fragment.getLoadingDialog() != null && fragment.getLoadingDialog().isShowing())
            fragment.getLoadingDialog().dismiss();
    }
}
