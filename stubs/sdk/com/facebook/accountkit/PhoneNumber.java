// Stand-in for Facebook Account Kit's phone number (PhoneNumber).
package com.facebook.accountkit;

public class PhoneNumber {
    private final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return number;
    }
}
