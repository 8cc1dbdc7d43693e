// Stand-in for Facebook Account Kit's login result (AccountKitLoginResult), handed back by the login screen under
// "account_kit_log_in_result"; all of it null means the user cancelled.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable {
    private final String accessToken;
    private final String authorizationCode;
    private final AccountKitError error;

    public AccountKitLoginResult(String accessToken, String authorizationCode, AccountKitError error) {
        this.accessToken = accessToken;
        this.authorizationCode = authorizationCode;
        this.error = error;
    }

    /** Access token, when logging in gave one. */
    public String getAccessToken() {
        // Gives a String here; Account Kit's getAccessToken() gives an AccessToken object.
        return accessToken;
    }

    /** Authorization code, when logging in gave one. */
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /** The error, when logging in failed. */
    public AccountKitError getError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accessToken);
        out.writeString(authorizationCode);
        out.writeString(error == null ? null : error.getErrorType().getMessage());
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String accessToken = in.readString();
            String authorizationCode = in.readString();
            String error = in.readString();
            return new AccountKitLoginResult(accessToken, authorizationCode,
                    error == null ? null : new AccountKitError(new AccountKitError.Type(error)));
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };
}
