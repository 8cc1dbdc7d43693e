/*
 * Shows the user's redeemable amount and a list of gift card offers. onCreate wires the back
 * button and the vertical list, shows a loading dialog and calls loadOffers. loadOffers sends the
 * stored token to the gift card API and passes the response to RedeemOffersCallback.
 */
package com.zalrelin.cricket.mydream.activity.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.cricket.mydream.R;

import app.api.ApiClient;
import app.profile.RedeemBackListener;
import app.profile.RedeemOffersCallback;
import app.cricket.scorecard.adapter.GiftCardAdapter;
import app.util2.AppConstants;

public class RedeemCoinActivity extends AppCompatActivity {
    public ImageView backButton;
    public GiftCardAdapter giftCardAdapter;
    public RecyclerView giftCardRecycler;
    public Dialog loadingDialog;
    public TextView redeemableAmountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_coin);

        backButton = (ImageView) findViewById(R.id.imgBack);
        redeemableAmountText = (TextView) findViewById(R.id.txtRedeemableAmount);
        // May return null, which is why the show below is guarded.
        this.loadingDialog = AppConstants.createProgressDialog(this);
        this.backButton.setOnClickListener(new RedeemBackListener(this));
        this.giftCardRecycler = (RecyclerView) findViewById(R.id.recGiftCard);
        this.giftCardRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Shows the dialog only when it exists and is not already on screen, so repeated calls do
        // not stack it.
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
        loadOffers();
    }

    /** Loads the balance and the gift card offers; RedeemCallback calls it again after a redeem. */
    public void loadOffers() {
        // The token comes from the default SharedPreferences; when none is stored the request goes
        // out with an empty string.
        String userToken = PreferenceManager.getDefaultSharedPreferences(this).getString(AppConstants.keyToken, "");

        ApiClient.getService().callGiftCardApi(userToken).enqueue(new RedeemOffersCallback(this));
    }

}
