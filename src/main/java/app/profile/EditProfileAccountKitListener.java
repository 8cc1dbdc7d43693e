package app.profile;

import android.util.Log;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.PhoneNumber;
import com.zalrelin.cricket.mydream.activity.profile.EditProfileActivity;

public class EditProfileAccountKitListener implements AccountKitCallback {

    public final EditProfileActivity editProfile;

    public EditProfileAccountKitListener(EditProfileActivity editProfile) {
        this.editProfile = editProfile;
    }

    /**
     * The result is cast without a check, so any other type throws ClassCastException. The phone
     * value's text goes into verifiedPhone and the phone field.
     */
    @Override
    public void onSuccess(Object result) {
        Account account = (Account) result;
        account.getId();
        PhoneNumber phoneNumber = account.getPhoneNumber();
        editProfile.verifiedPhone = phoneNumber.toString();
        editProfile.phoneInput.setText(editProfile.verifiedPhone);

    }

    @Override
    public void onError(AccountKitError error) {

        Log.e("AccountKit", error.toString());
    }
}
