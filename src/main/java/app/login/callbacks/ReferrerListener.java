package app.login.callbacks;

import c.u.S;

import com.zalrelin.cricket.mydream.activity.login.ReferralCodeActivity;

/**
 * Install referrer callback for ReferralCodeActivity.
 */
public class ReferrerListener implements d.b.a.a.d_2 {
    public final ReferralCodeActivity activity;

    public ReferrerListener(ReferralCodeActivity activity) { this.activity = activity; }

    /**
     * Only response code 0 is handled: the referrer is read, then the connection is closed. Other
     * codes leave the connection open.
     */
    public void a(int responseCode) {
        if (responseCode == 0) {
            try {
                d.b.a.a.e_2 details = activity.referrerClient.a();
                // A referrer containing utm_source is skipped, so only other referrer strings fill
                // the referral code field.
                if (!details.a.getString("install_referrer").contains("utm_source")) {
                    activity.referralCodeText.setText("" + details.a.getString("install_referrer"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // End the connection to the referrer service
            d.b.a.a.c_2 clientImpl = (d.b.a.a.c_2) activity.referrerClient;
            clientImpl.a = 3;
            // The null check and the clearing of d_4 keep a second call from unbinding again.
            if (clientImpl.d_4 != null) {
                S.b("InstallReferrerClient", "Unbinding from service.");
                clientImpl.b.unbindService(clientImpl.d_4);
                clientImpl.d_4 = null;
            }
            clientImpl.c_4 = null;
        }
    }

    public void a() {}
}
