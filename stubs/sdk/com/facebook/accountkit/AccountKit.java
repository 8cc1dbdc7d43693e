// Stand-in for Facebook Account Kit's entry point (AccountKit).
// The phone number that logging in verifies is the one below, which a test or the start may replace;
// nothing is sent anywhere.
package com.facebook.accountkit;

import java.util.UUID;

public class AccountKit {
    /** The phone number that logging in verifies; null makes the user cancel. */
    public static String phoneNumber = "+919876543210";

    /** The logged-in account, null when logged out. */
    public static Account currentAccount;

    /** Logs out. */
    public static void logOut() {
        currentAccount = null;
    }

    /** Hands the logged-in account to the callback, or an error when nobody is logged in. */
    public static void getCurrentAccount(AccountKitCallback callback) {
        Account account = currentAccount;
        // Calls back at once on the caller's thread; Account Kit fetches the account over the
        // network first.
        if (account != null) {
            callback.onSuccess(account);
        } else {
            callback.onError(new AccountKitError(new AccountKitError.Type("No account is logged in")));
        }
    }

    /** Logs in with the phone number above, as the login screen does; returns null when there is none. */
    public static Account logIn() {
        String number = phoneNumber;
        currentAccount = number == null ? null : new Account(UUID.randomUUID().toString(), new PhoneNumber(number));
        return currentAccount;
    }
}
