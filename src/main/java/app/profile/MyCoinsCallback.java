/*
 * Receives one page of coin transactions for MyCoinsActivity and works on fields it shares with
 * MyCoinsPaginationListener. The body is decoded with AppConstants.decodeBase64, its "data" array
 * is kept in coinsJsonArray, and each entry becomes a Coin in coinHistory, which is then passed to
 * coinAdapter.addAll. An empty page sets isLastPage, and every parsed page clears isLoading. A
 * read or parse error is routed to onFailure.
 */
package app.profile;

import android.view.View;

import com.zalrelin.cricket.mydream.activity.profile.MyCoinsActivity;
import com.zalrelin.cricket.mydream.model.Coin;

import app.util2.AppConstants;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCoinsCallback implements Callback<ResponseBody> {

    public final MyCoinsActivity myCoins;

    public MyCoinsCallback(MyCoinsActivity myCoins) {
        this.myCoins = myCoins;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            ResponseBody coinsRes = response.body();
            try {
                String encodedString = coinsRes.string();
                if (encodedString != null) {
                    String decodedString = AppConstants.decodeBase64(encodedString);
                    JSONObject json = new JSONObject(decodedString);

                    String status = json.getString("status");

                    // coinsJsonArray stays on the activity because
                    // MyCoinsPaginationListener.loadMore requests another page only when its
                    // length is 30.
                    myCoins.coinsJsonArray = json.getJSONArray("data");

                    for (int i = 0; i < myCoins.coinsJsonArray.length(); i++) {

                        // a null placeholder entry before every fourth coin
                        if (i != 0) {
                            // Example for a 10-entry page: coins 0 to 3, null, coins 4 to 7, null,
                            // coins 8 and 9, so coinHistory gets 12 items. i counts within this
                            // page only.
                            if (i % 4 == 0) {
                                myCoins.coinHistory.add(null);
                            }
                        }
                        myCoins.coinJson = myCoins.coinsJsonArray.getJSONObject(i);
                        Coin coin = new Coin(myCoins.coinJson);
                        myCoins.coinHistory.add(coin);

                    }
                    myCoins.progressBar.setVisibility(View.GONE);
                    // loadMore clears coinHistory before each scroll fetch, so addAll receives
                    // only this page's items.
                    myCoins.coinAdapter.addAll(myCoins.coinHistory);
                    myCoins.swipeRefresh.setRefreshing(false);

                    if (myCoins.coinsJsonArray.length() != 0) {
                        myCoins.coinAdapter.addLoading();
                    } else {
                        // An empty page sets the flag that MyCoinsPaginationListener returns from
                        // isLastPage().
                        myCoins.isLastPage = true;
                    }
                    // removeLoading follows addLoading in every case, so for a non-empty page both
                    // run back to back.
                    myCoins.coinAdapter.removeLoading();
                    myCoins.isLoading = false;

                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Errors go through onFailure so that a scroll load rolls pageIndex back and the
                // progress indicators stop, just as on a network failure.
                onFailure(call, e);
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(call, e);
            }

        }
    }

    /**
     * Stops the progress bar and refresh indicator; a page asked for by scrolling is asked for
     * again on the next scroll.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (myCoins.isLoading) {
            // Example: a scroll load raised pageIndex from 2 to 3, and the failure sets it back to
            // 2 so the same page is requested next time.
            myCoins.pageIndex--;
            myCoins.isLoading = false;
        }
        myCoins.progressBar.setVisibility(View.GONE);
        myCoins.swipeRefresh.setRefreshing(false);
    }
}
