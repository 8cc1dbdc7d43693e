/*
 * Receives one page of coin transactions for TransactionsFragment. The body is decoded with
 * AppConstants.decodeBase64, its "data" array is turned into Coin rows in the fragment's buffer
 * and added to the adapter, and the spinners and paging flags are updated. Read and parse errors
 * are sent to onFailure, which also handles network failures.
 */
package app.profile.fragments;

import android.view.View;

import com.zalrelin.cricket.mydream.model.Coin;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionsResponseCallback implements Callback<ResponseBody> {

    private final TransactionsFragment fragment;

    public TransactionsResponseCallback(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A failed call leaves the list and both spinners unchanged; bad JSON ends as a failure.
        if (response.isSuccessful() && response.body() != null) {
            try {
                String encodedResponse = response.body().string();
                if (encodedResponse != null) {
                    String decodedString = AppConstants.decodeBase64(encodedResponse);
                    JSONObject jObj = new JSONObject(decodedString);
                    String status = jObj.getString("status");
                    // Stored on the fragment before the loop, because the pagination listener
                    // later checks its length.
                    fragment.setDataArray(jObj.getJSONArray("data"));
                    for (int i = 0; i < fragment.getDataArray().length(); i++) {
                        // A null entry goes before items 4, 8, 12 and so on: a page of 10 items
                        // fills the buffer with 12 entries, with nulls at positions 4 and 9.
                        if (i != 0 && i % 4 == 0) {
                            fragment.getCoinItems().add(null);
                        }
                        fragment.setCurrentItem(fragment.getDataArray().getJSONObject(i));
                        Coin coin = new Coin(fragment.getCurrentItem());
                        fragment.getCoinItems().add(coin);
                    }
                    fragment.getProgressBar().setVisibility(View.GONE);
                    fragment.getAdapter().addAll(fragment.getCoinItems());
                    fragment.getSwipeRefresh().setRefreshing(false);
                    // On a non-empty page addLoading and removeLoading run back to back; an empty
                    // page sets reachedEnd for the scroll listener.
                    if (fragment.getDataArray().length() != 0) {
                        fragment.getAdapter().addLoading();
                        fragment.getAdapter().removeLoading();
                    } else {
                        fragment.setReachedEnd(true);
                    }
                    // Clearing the flag here means onFailure no longer steps the page back, since
                    // this page did load.
                    fragment.setLoading(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onFailure(call, e);
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        }
    }

    /**
     * Stops both spinners; a page asked for by scrolling is asked for again on the next scroll.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Only a scroll request sets loading, so a failed first load or refresh keeps its page. A
        // scroll request for page 1 that fails puts page back to 0, and the next scroll asks for
        // page 1 again.
        if (fragment.isLoading()) {
            fragment.previousPage();
            fragment.setLoading(false);
        }
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.getSwipeRefresh().setRefreshing(false);
    }
}
