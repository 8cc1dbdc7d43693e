/*
 * Loads the redeem screen of RedeemCoinActivity. Its loading dialog is dismissed on success and on
 * failure alike. The body is then Base64-decoded and mapped with Gson into RedeemOfferPojo. The
 * redeemable coin count is written to the activity's amount text. A new GiftCardAdapter built from
 * the offer list replaces the adapter on the gift-card RecyclerView.
 */
package app.profile;

import app.cricket.scorecard.adapter.GiftCardAdapter;
import app.util2.AppConstants;

import com.google.gson.Gson;
import com.zalrelin.cricket.mydream.activity.profile.RedeemCoinActivity;
import com.zalrelin.cricket.mydream.model.RedeemOfferPojo;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemOffersCallback implements Callback<ResponseBody> {

    public final RedeemCoinActivity activity;

    public RedeemOffersCallback(RedeemCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Dismiss loading dialog on response
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if (response.isSuccessful() && response.body() != null) {
            try {
                String result = response.body().string();
                if (result != null) {
                    String decoded = AppConstants.decodeBase64(result);
                    // Gson leaves null any field that is absent from the decoded JSON.
                    RedeemOfferPojo offerPojo = new Gson().fromJson(decoded, RedeemOfferPojo.class);

                    // The count comes from data.rBalance, with " Coins" appended; for example, 250
                    // shows as "250 Coins".
                    activity.redeemableAmountText.setText(offerPojo.getData().getRBalance().getCoins() + " Coins");

                    // The adapter is kept in the activity's field as well as attached to the list,
                    // and each successful response replaces both.
                    activity.giftCardAdapter = new GiftCardAdapter(activity, offerPojo.getData().getOffer());
                    activity.giftCardRecycler.setAdapter(activity.giftCardAdapter);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure only closes the dialog; the amount text and the list keep whatever
        // they showed before.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
