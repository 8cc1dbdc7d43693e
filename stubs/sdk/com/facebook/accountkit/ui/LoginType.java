// Stand-in for Facebook Account Kit's login type (LoginType).
package com.facebook.accountkit.ui;

public enum LoginType {
    /**
     * Only PHONE here; Account Kit's LoginType also has EMAIL.
     */
    PHONE
}
