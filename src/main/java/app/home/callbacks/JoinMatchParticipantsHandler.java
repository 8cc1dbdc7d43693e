package app.home.callbacks;

import com.zalrelin.cricket.mydream.activity.home.JoinMatchActivity;
import com.zalrelin.cricket.mydream.model.Participant;

import app.participants.ui.ParticipantAdapter;
import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses one page of participants and appends it to the adapter, marking the last page when it is
 * empty.
 */
public class JoinMatchParticipantsHandler implements Callback<ResponseBody>
{
    public final JoinMatchActivity activity;

    public JoinMatchParticipantsHandler(JoinMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        pageMissed();
    }

    /**
     * A page that did not come is asked for again: a next page on the next scroll to the end, the
     * first by another pull to refresh.
     */
    public void pageMissed() {
        if (JoinMatchActivity.isLoading(activity)) {
            activity.pageIndex--;
            JoinMatchActivity.setLoading(activity, false);
        }
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();

        if (response.isSuccessful() && response.body() != null) {
            try {
                String jsonString = response.body().string();

                if (jsonString != null) {
                    String data = AppConstants.decodeBase64(jsonString);

                    try {

                        JSONObject jObj = new JSONObject(data);
                        jObj.getString("status");
                        // The raw page is kept on the activity and read again below.
                        activity.participantsJson = jObj.getJSONArray("data");

                        // Cleared so participants holds only this page. JoinMatchScrollListener
                        // checks the size of participantsJson against 30.
                        activity.participants.clear();

                        for (int i = 0; i < activity.participantsJson.length(); i++) {
                            JSONObject participantJson = activity.participantsJson.getJSONObject(i);
                            Participant participant = new Participant(participantJson);
                            activity.participants.add(participant);
                        }

                        ParticipantAdapter participantsAdapter = activity.participantsAdapter;
                        // The adapter's list grows across pages, unlike activity.participants.
                        participantsAdapter.participants.addAll(activity.participants);
                        participantsAdapter.notifyItemInserted(participantsAdapter.participants.size() - 1);
                        activity.participantsList.stopNestedScroll();
                        activity.participantsAdapter.notifyDataSetChanged();
                        activity.refreshLayout.setRefreshing(false);

                        // A non-empty page adds a blank Participant as the loading row and takes
                        // it away again. An empty page marks the last page and removes no row.
                        if (activity.participantsJson.length() != 0) {
                            participantsAdapter.showLoading = true;
                            Participant loadingRow = new Participant();
                            participantsAdapter.participants.add(loadingRow);
                            activity.participantsAdapter.removeLoading();
                        } else {
                            JoinMatchActivity.setLastPage(activity, true);
                        }

                        // Reached only after a successful parse. onFailure and the catch blocks
                        // clear the loading flag through pageMissed.
                        JoinMatchActivity.setLoading(activity, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pageMissed();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                pageMissed();
            }
        }
    }
}
