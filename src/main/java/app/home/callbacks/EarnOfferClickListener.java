/*
 * Click handler that opens AppInstallOfferActivity from EarnRewarsActivity with an explicit intent
 * that carries no extras, so the new screen receives nothing from this one.
 */
package app.home.callbacks;

import android.content.Intent;
import android.view.View;

import com.zalrelin.cricket.mydream.activity.home.AppInstallOfferActivity;
import com.zalrelin.cricket.mydream.activity.home.EarnRewarsActivity;

public class EarnOfferClickListener implements View.OnClickListener {
    public final EarnRewarsActivity activity;

    public EarnOfferClickListener(EarnRewarsActivity earnRewarsActivity) {
        this.activity = earnRewarsActivity;
    }

    public void onClick(View view) {
        Intent offerIntent = new Intent(this.activity, AppInstallOfferActivity.class);
        this.activity.startActivity(offerIntent);
    }
}
