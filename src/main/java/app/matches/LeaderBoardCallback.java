/*
 * Receives one page of leaderboard rows for LeaderBoardActivity and writes into that activity's
 * fields, which LeaderBoardPaginationListener also reads and writes. The body is read as text,
 * passed through AppConstants.decodeBase64 and parsed as JSON. Its "data" array is kept in
 * jsonArray, and each entry becomes a Leaderboard in pagedLeaderboards before those rows go to the
 * adapter. An empty page sets lastPageReached. A parsed page or a failure clears loadingMore so a
 * later scroll may ask again, and a failed scroll load steps pageNumber back.
 */
package app.matches;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.myMatches.LeaderBoardActivity;
import com.zalrelin.cricket.mydream.model.Leaderboard;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardCallback implements Callback<ResponseBody> {

    public final LeaderBoardActivity leaderBoard;

    public LeaderBoardCallback(LeaderBoardActivity leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The dialog is closed on every reply, successful or not, before the body is examined.
        if (leaderBoard.dialog != null && leaderBoard.dialog.isShowing())
            leaderBoard.dialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body() != null) {
                try {
                    String encodedString = response.body().string();
                    if (encodedString != null) {
                        String decodedString = AppConstants.decodeBase64(encodedString);
                        JSONObject object = new JSONObject(decodedString);
                        String status = object.getString("status");
                        // jsonArray is kept on the activity because
                        // LeaderBoardPaginationListener.loadMore reads its length to decide
                        // whether to request another page.
                        leaderBoard.jsonArray = object.getJSONArray("data");

                        for (int i = 0; i < leaderBoard.jsonArray.length(); i++) {
                            leaderBoard.jsonObject = leaderBoard.jsonArray.getJSONObject(i);
                            leaderBoard.pagedLeaderboards.add(new Leaderboard(leaderBoard.jsonObject));
                        }

                        // loadMore clears pagedLeaderboards before each scroll fetch, so only this
                        // page's rows are passed to addItems here.
                        leaderBoard.adapter.addItems(leaderBoard.pagedLeaderboards);
                        leaderBoard.swipeRefresh.setRefreshing(false);
                        // Example: a page of 30 rows keeps paging possible. A page of 12 rows
                        // leaves lastPageReached false, but loadMore then does nothing because the
                        // length is not 30. A page of 0 rows sets lastPageReached.
                        if (leaderBoard.jsonArray.length() != 0) {
                            // append an empty entry as loading footer
                            leaderBoard.adapter.showLoading = true;
                            leaderBoard.adapter.addItem(new Leaderboard());
                        } else {
                            // An empty page sets the flag that LeaderBoardPaginationListener
                            // returns from isLastPage().
                            leaderBoard.lastPageReached = true;
                        }
                        // remove the loading footer again
                        leaderBoard.adapter.showLoading = false;
                        // The last row is the footer only when this page had rows; an empty page
                        // added none, so nothing is removed.
                        int lastPosition = leaderBoard.adapter.leaderboard.size() - 1;
                        if (leaderBoard.jsonArray.length() != 0 && lastPosition > 0 && leaderBoard.adapter.getItem(lastPosition) != null) {
                            leaderBoard.adapter.leaderboard.remove(lastPosition);
                            leaderBoard.adapter.notifyItemRemoved(lastPosition);
                        }
                        // This undoes the loadingMore = true made in
                        // LeaderBoardPaginationListener.loadMore, and runs only after this page
                        // has been applied.
                        leaderBoard.loadingMore = false;
                        leaderBoard.progressBar.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // The dialog is closed here as well, so a failed request does not leave it on screen.
        if (leaderBoard.dialog != null && leaderBoard.dialog.isShowing())
            leaderBoard.dialog.dismiss();
        // the page that failed is asked for again on the next scroll
        if (leaderBoard.loadingMore)
            leaderBoard.pageNumber--;
        leaderBoard.loadingMore = false;
        leaderBoard.progressBar.setVisibility(View.GONE);
    }
}
