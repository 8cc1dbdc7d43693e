package app.profile;

import android.util.Log;

import com.facebook.accountkit.d_2;
import com.facebook.accountkit.f_2;
import com.facebook.accountkit.h_2;
import com.facebook.accountkit.u;
import com.zalrelin.cricket.mydream.activity.profile.EditProfileActivity;

public class EditProfileAccountKitListener implements f_2 {

    public final EditProfileActivity editProfile;

    public EditProfileAccountKitListener(EditProfileActivity editProfile) {
        this.editProfile = editProfile;
    }

    /**
     * The result is cast without a check, so any other type throws ClassCastException. The phone
     * value's text goes into tempName and the phone field.
     */
    @Override
    public void onSuccess(Object result) {
        d_2 account = (d_2) result;
        account.a();
        u phoneNumber = account.b();
        editProfile.tempName = phoneNumber.toString();
        editProfile.phoneInput.setText(editProfile.tempName);

    }

    @Override
    public void a(h_2 error) {

        Log.e("AccountKit", error.toString());
    }
}
