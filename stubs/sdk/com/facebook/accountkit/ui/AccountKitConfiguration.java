// Stand-in for Facebook Account Kit's login configuration (AccountKitConfiguration), built the way VerifyMobileActivity
// and EditProfileActivity build it. The stand-in keeps the login and response types; the other settings (screen look,
// channels, pre-filled values) change nothing in it.
package com.facebook.accountkit.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public class AccountKitConfiguration implements Parcelable {
    public final LoginType loginType;
    public final AccountKitActivity.ResponseType responseType;

    public AccountKitConfiguration(BaseUIManager look, String unused2, Set<?> channels, String unused4, String unused5,
                                   String unused6, LoginType loginType, boolean unused8,
                                   AccountKitActivity.ResponseType responseType, String unused10, String unused11,
                                   boolean unused12, String unused13) {
        this.loginType = loginType;
        this.responseType = responseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these two values are parcelled, so a configuration read back from an Intent keeps
        // no look, channels or pre-filled values, unlike Account Kit's.
        out.writeString(loginType.name());
        out.writeString(responseType.name());
    }

    public static final Creator<AccountKitConfiguration> CREATOR = new Creator<AccountKitConfiguration>() {
        @Override
        public AccountKitConfiguration createFromParcel(Parcel in) {
            return new AccountKitConfiguration(null, null, null, null, null, null, LoginType.valueOf(in.readString()),
                    false, AccountKitActivity.ResponseType.valueOf(in.readString()), null, null, false, null);
        }

        @Override
        public AccountKitConfiguration[] newArray(int size) {
            return new AccountKitConfiguration[size];
        }
    };
}
