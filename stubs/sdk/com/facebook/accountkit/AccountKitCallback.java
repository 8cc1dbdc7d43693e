// Stand-in for Facebook Account Kit's callback (AccountKitCallback),
// as AccountPhoneListener and EditProfileAccountKitListener implement it.
package com.facebook.accountkit;

public interface AccountKitCallback {
    /**
     * Takes an Object here; Account Kit's callback is generic in its result type.
     */
    void onSuccess(Object result);

    void onError(AccountKitError error);
}
