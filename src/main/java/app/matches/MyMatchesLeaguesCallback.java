/*
 * Handles the leagues request for MyMatchesMatchDetailsOldApiActivity. The body text is passed
 * through AppConstants.decodeBase64 and parsed as JSON. When "status" is "1", each entry of "data"
 * becomes a Leagues object appended to the activity's leagues list, and then the static
 * refreshLeagues is called with the activity and -1. The progress dialog is closed on every reply
 * and on failure.
 */
package app.matches;

import com.zalrelin.cricket.mydream.activity.myMatches.MyMatchesMatchDetailsOldApiActivity;
import com.zalrelin.cricket.mydream.model.Leagues;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMatchesLeaguesCallback implements Callback<ResponseBody> {

    public final MyMatchesMatchDetailsOldApiActivity myMatchesDetails;

    public MyMatchesLeaguesCallback(MyMatchesMatchDetailsOldApiActivity myMatchesDetails) {
        this.myMatchesDetails = myMatchesDetails;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (myMatchesDetails.progressDialog != null && myMatchesDetails.progressDialog.isShowing())
            myMatchesDetails.progressDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                ResponseBody responseBody = response.body();
                try {
                    String decodedString = AppConstants.decodeBase64(responseBody.string());
                    JSONObject object = new JSONObject(decodedString);
                    String status = object.getString("status");
                    // "data" is read before the status is checked, so a reply without that array
                    // throws JSONException and is dropped whatever its status.
                    JSONArray leaguesJsonArray = object.getJSONArray("data");

                    if (status.equals("1")) {
                        for (int k = 0; k < leaguesJsonArray.length(); k++) {
                            JSONObject jsonObject = leaguesJsonArray.getJSONObject(k);
                            Leagues league = new Leagues(jsonObject);
                            // This callback does not clear leagues first, so the new entries
                            // follow any already in the list.
                            myMatchesDetails.leagues.add(league);
                        }
                        MyMatchesMatchDetailsOldApiActivity.refreshLeagues(myMatchesDetails, -1);
                    }
                } catch (IOException e) {
                    // A read or parse error is only printed; the dialog is already closed, and
                    // leagues keeps any entries added before the error.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (myMatchesDetails.progressDialog != null && myMatchesDetails.progressDialog.isShowing())
            myMatchesDetails.progressDialog.dismiss();
    }
}
