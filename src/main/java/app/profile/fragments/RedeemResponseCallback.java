package app.profile.fragments;

import android.view.View;

import com.zalrelin.cricket.mydream.model.Redeem;

import app.util2.AppConstants;
import app.wallet.adapter.RedeemAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemResponseCallback implements Callback<ResponseBody> {

    private final RedeemFragment fragment;

    public RedeemResponseCallback(RedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A failed call or a status other than 1 leaves the list and both spinners as they are;
        // bad JSON ends as a failure.
        if (response.isSuccessful() && response.body() != null) {
            try {
                String encodedResponse = response.body().string();
                if (encodedResponse != null) {
                    String decodedString = AppConstants.decodeBase64(encodedResponse);
                    JSONObject jObj = new JSONObject(decodedString);
                    String status = jObj.getString("status");
                    if (status.equals("1")) {
                        fragment.setDataArray(jObj.getJSONArray("data"));
                        for (int i = 0; i < fragment.getDataArray().length(); i++) {
                            // A null row goes before every fourth item after the first: 10 items
                            // become 0-3, null, 4-7, null, 8-9, 12 rows.
                            if (i != 0 && i % 4 == 0) {
                                fragment.getRedeemList().add(null);
                            }
                            fragment.setCurrentItem(fragment.getDataArray().getJSONObject(i));
                            Redeem redeem = new Redeem(fragment.getCurrentItem());
                            fragment.getRedeemList().add(redeem);
                        }
                        // redeemList is emptied before each page load, so only this page's rows
                        // are appended.
                        fragment.getAdapter().addAll(fragment.getRedeemList());
                        fragment.getProgressBar().setVisibility(View.GONE);
                        fragment.getSwipeRefresh().setRefreshing(false);
                        // A non-empty page gets an empty Redeem as its trailing row; an empty page
                        // sets reachedEnd for the scroll listener.
                        if (fragment.getDataArray().length() != 0) {
                            RedeemAdapter loadingAdapter = fragment.getAdapter();
                            loadingAdapter.loading = true;
                            loadingAdapter.addRedeem(new Redeem());
                        } else {
                            fragment.setReachedEnd(true);
                        }
                        // Clear the loading flag and drop the trailing row again, when this page
                        // added one
                        RedeemAdapter redeemAdapter = fragment.getAdapter();
                        redeemAdapter.loading = false;
                        int lastPosition = redeemAdapter.redeems.size() - 1;
                        // Position 0 is excluded, so a one-row list is never trimmed; a null last
                        // row also stays.
                        if (fragment.getDataArray().length() != 0 && lastPosition > 0 && redeemAdapter.getRedeem(lastPosition) != null) {
                            redeemAdapter.redeems.remove(lastPosition);
                            redeemAdapter.notifyItemRemoved(lastPosition);
                        }
                        // Lets the scroll listener page again after a load it started.
                        fragment.setLoading(false);
                    }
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
        if (fragment.isLoading()) {
            fragment.previousPage();
            fragment.setLoading(false);
        }
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.getSwipeRefresh().setRefreshing(false);
    }
}
