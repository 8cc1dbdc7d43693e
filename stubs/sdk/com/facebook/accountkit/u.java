// Stand-in for Facebook Account Kit's phone number (PhoneNumber, scrambled com.facebook.accountkit.u).
package com.facebook.accountkit;

public class u {
    private final String number;

    public u(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return number;
    }
}
