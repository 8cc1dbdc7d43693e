// Stand-in for Facebook Account Kit's login configuration (AccountKitConfiguration, scrambled com.facebook.accountkit.b.f_2),
// built the way VerifyMobileActivity and EditProfileActivity build it. The stand-in keeps the login and response
// types; the other settings (screen look, channels, pre-filled values) change nothing in it.
package com.facebook.accountkit.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.accountkit.ui.AccountKitActivity;

import java.util.Set;

public class f_2 implements Parcelable {
    public final Ga loginType;
    public final AccountKitActivity.a_2 responseType;

    public f_2(Eb look, String unused2, Set<?> channels, String unused4, String unused5, String unused6, Ga loginType,
               boolean unused8, AccountKitActivity.a_2 responseType, String unused10, String unused11, boolean unused12,
               String unused13) {
        this.loginType = loginType;
        this.responseType = responseType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(loginType.name());
        out.writeString(responseType.name());
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2(null, null, null, null, null, null, Ga.valueOf(in.readString()), false,
                    AccountKitActivity.a_2.valueOf(in.readString()), null, null, false, null);
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
