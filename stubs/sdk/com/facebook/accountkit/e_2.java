// Stand-in for Facebook Account Kit's entry point (AccountKit, scrambled com.facebook.accountkit.e_2).
// The phone number that logging in verifies is the one below, which a test or the start may replace;
// nothing is sent anywhere.
package com.facebook.accountkit;

import java.util.UUID;

public class e_2 {
    /** The phone number that logging in verifies; null makes the user cancel. */
    public static String phoneNumber = "+919876543210";

    /** The logged-in account, null when logged out. */
    public static d_2 currentAccount;

    /** Logs out. */
    public static void f() {
        currentAccount = null;
    }

    /** Hands the logged-in account to the callback, or an error when nobody is logged in. */
    public static void a(f_2 callback) {
        d_2 account = currentAccount;
        if (account != null) {
            callback.onSuccess(account);
        } else {
            callback.a(new h_2(new h_2.Type("No account is logged in")));
        }
    }

    /** Logs in with the phone number above, as the login screen does; returns null when there is none. */
    public static d_2 logIn() {
        String number = phoneNumber;
        currentAccount = number == null ? null : new d_2(UUID.randomUUID().toString(), new u(number));
        return currentAccount;
    }
}
