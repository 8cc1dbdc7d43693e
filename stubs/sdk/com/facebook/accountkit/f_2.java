// Stand-in for Facebook Account Kit's callback (AccountKitCallback, scrambled com.facebook.accountkit.f_2),
// as AccountPhoneListener and EditProfileAccountKitListener implement it.
package com.facebook.accountkit;

public interface f_2 {
    void onSuccess(Object result);

    void a(h_2 error);
}
