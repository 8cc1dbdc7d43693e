// Stand-in for Facebook Account Kit's account (Account, scrambled com.facebook.accountkit.d_2).
package com.facebook.accountkit;

public class d_2 {
    private final String id;
    private final u phoneNumber;

    public d_2(String id, u phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    /** The account's id. */
    public String a() {
        return id;
    }

    /** The verified phone number. */
    public u b() {
        return phoneNumber;
    }
}
