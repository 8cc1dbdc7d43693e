package app.login.callbacks;

import android.util.Log;

import com.facebook.accountkit.u;
import com.zalrelin.cricket.mydream.activity.login.VerifyMobileActivity;

/**
 * Account Kit account callback for VerifyMobileActivity; shows the account's phone number.
 */
public class AccountPhoneListener implements com.facebook.accountkit.f_2 {
    public final VerifyMobileActivity activity;

    public AccountPhoneListener(VerifyMobileActivity activity) { this.activity = activity; }

    /**
     * Errors are only logged; mobileInput keeps its previous text.
     */
    @Override
    public void a(com.facebook.accountkit.h_2 error) {
        Log.e("AccountKit", error.toString());
    }

    /**
     * The phone from b() is kept in verifiedNumber before being shown in mobileInput.
     */
    @Override
    public void onSuccess(Object resultObj) {
        com.facebook.accountkit.d_2 account = (com.facebook.accountkit.d_2) resultObj;
        account.a();
        u phoneNumber = account.b();
        activity.verifiedNumber = phoneNumber.toString();
        activity.mobileInput.setText(activity.verifiedNumber);
    }
}
