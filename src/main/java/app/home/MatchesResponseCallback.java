/*
 * Retrofit callback that rebuilds the host fragment's upcoming-match list from the response. Both
 * outcomes first close host.loadingDialog if it is showing, and a failure leaves the list
 * untouched. A successful body is decoded with AppConstants.decodeBase64 and parsed as JSON. Its
 * data array becomes one UpcommingMatch, the list's only entry, whose matchList is padded with
 * null slots and a trailing empty Match before setupMatchList receives the list.
 */
package app.home;

import android.app.Dialog;

import app.util2.AppConstants;

import com.zalrelin.cricket.mydream.model.Match;
import com.zalrelin.cricket.mydream.model.UpcommingMatch;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback handling match list responses for HomeFragment.
 */
public class MatchesResponseCallback implements Callback<ResponseBody> {
    public final HomeFragment host;

    public MatchesResponseCallback(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Dialog d = host.loadingDialog;
        if ((d != null) && d.isShowing()) {
            host.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Dialog d = host.loadingDialog;
        if ((d != null) && d.isShowing()) {
            host.loadingDialog.dismiss();
        }

        // The list is cleared before the success check. An unsuccessful or empty response
        // therefore leaves it empty, and setupMatchList is not called.
        host.getUpcomingMatches().clear();
        if ((response.isSuccessful()) && (response.body() != null)) {
            try {
                ResponseBody bodyRoot = response.body();
                if (bodyRoot != null) {
                    // ResponseBody.string() consumes the stream, so the body can be read only
                    // once; a read failure lands in the IOException branch.
                    String raw = bodyRoot.string();

                    if (raw != null) {
                        String decrypted = AppConstants.decodeBase64(raw);
                        JSONObject json = null;
                        try {
                            json = new JSONObject(decrypted);
                            // The status value is discarded, but getString throws when the key is
                            // missing, so such a response goes to the JSONException branch with
                            // the list still empty.
                            json.getString("status");
                            JSONArray data = json.getJSONArray("data");

                            UpcommingMatch objUpcomingMatch = new UpcommingMatch(data);
                            host.getUpcomingMatches().add(objUpcomingMatch);

                            // Insert a null placeholder after every second match
                            int i = 0;
                            // The bound grows as nulls go in. [A,B,C] becomes [A,B,null,C], and
                            // [A,B,C,D] becomes [A,B,null,C,null,D]. get(0) is objUpcomingMatch
                            // because the list was cleared just before.
                            while (i < host.getUpcomingMatches().get(0).matchList.size()) {
                                if ((i != 0) && ((i % 2) == 0)) {
                                    objUpcomingMatch.matchList.add(i, null);
                                }
                                i++;
                            }

                            // Only an original pair can have size 2 here, so [A,B] becomes
                            // [A,B,null].
                            if (host.getUpcomingMatches().get(0).matchList.size() == 2) {
                                objUpcomingMatch.matchList.add(2, null);
                            }

                            Match emptyMatch = new Match();
                            // Appended in every case, so an empty data array still yields a list
                            // holding just this Match.
                            objUpcomingMatch.matchList.add(emptyMatch);

                            host.setupMatchList(host.getUpcomingMatches());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (host.loadingDialog != null) {
                                if (host.loadingDialog.isShowing()) {
                                    host.loadingDialog.dismiss();
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Dialog d2 = host.loadingDialog;
                if ((d2 != null) && d2.isShowing()) {
                    host.loadingDialog.dismiss();
                }
            }
        }
    }
}
