// Stand-in for Facebook Account Kit's login result (AccountKitLoginResult, scrambled com.facebook.accountkit.b.h_2),
// handed back by the login screen under "account_kit_log_in_result"; all fields null means the user cancelled.
package com.facebook.accountkit.b;

import android.os.Parcel;
import android.os.Parcelable;

public class h_2 implements Parcelable {
    /** Access token, when logging in gave one. */
    public final String a;
    /** Authorization code, when logging in gave one. */
    public final String b;
    /** The error, when logging in failed. */
    public final com.facebook.accountkit.h_2 d;

    public h_2(String accessToken, String authorizationCode, com.facebook.accountkit.h_2 error) {
        a = accessToken;
        b = authorizationCode;
        d = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
        out.writeString(d == null ? null : d.a.j);
    }

    public static final Creator<h_2> CREATOR = new Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel in) {
            String accessToken = in.readString();
            String authorizationCode = in.readString();
            String error = in.readString();
            return new h_2(accessToken, authorizationCode,
                    error == null ? null : new com.facebook.accountkit.h_2(new com.facebook.accountkit.h_2.Type(error)));
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };
}
