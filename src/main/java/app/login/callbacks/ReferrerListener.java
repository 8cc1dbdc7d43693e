package app.login.callbacks;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.zalrelin.cricket.mydream.activity.login.ReferralCodeActivity;

/**
 * Install referrer callback for ReferralCodeActivity.
 */
public class ReferrerListener implements InstallReferrerStateListener {
    public final ReferralCodeActivity activity;

    public ReferrerListener(ReferralCodeActivity activity) { this.activity = activity; }

    /**
     * Only response code OK is handled: the referrer is read, then the connection is closed. Other
     * codes leave the connection open.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details = activity.installReferrerClient.getInstallReferrer();
                // A referrer containing utm_source is skipped, so only other referrer strings fill
                // the referral code field.
                if (!details.getInstallReferrer().contains("utm_source")) {
                    activity.referralInput.setText("" + details.getInstallReferrer());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // End the connection to the referrer service
            activity.installReferrerClient.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {}
}
