// Stand-in for Facebook Account Kit's login type (LoginType, scrambled com.facebook.accountkit.b.Ga).
package com.facebook.accountkit.b;

public enum Ga {
    PHONE
}
