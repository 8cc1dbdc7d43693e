package app.login.callbacks;

import android.util.Log;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.PhoneNumber;
import com.zalrelin.cricket.mydream.activity.login.VerifyMobileActivity;

/**
 * Account Kit account callback for VerifyMobileActivity; shows the account's phone number.
 */
public class AccountPhoneListener implements AccountKitCallback {
    public final VerifyMobileActivity activity;

    public AccountPhoneListener(VerifyMobileActivity activity) { this.activity = activity; }

    /**
     * Errors are only logged; mobileInput keeps its previous text.
     */
    @Override
    public void onError(AccountKitError error) {
        Log.e("AccountKit", error.toString());
    }

    /**
     * The phone from getPhoneNumber() is kept in verifiedNumber before being shown in mobileInput.
     */
    @Override
    public void onSuccess(Object resultObj) {
        Account account = (Account) resultObj;
        account.getId();
        PhoneNumber phoneNumber = account.getPhoneNumber();
        activity.verifiedNumber = phoneNumber.toString();
        activity.mobileInput.setText(activity.verifiedNumber);
    }
}
