// Stand-in for Facebook Account Kit's account (Account).
package com.facebook.accountkit;

public class Account {
    private final String id;
    private final PhoneNumber phoneNumber;

    public Account(String id, PhoneNumber phoneNumber) {
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    /** The account's id. */
    public String getId() {
        return id;
    }

    /** The verified phone number. */
    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
