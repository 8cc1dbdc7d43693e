// Stand-in for Facebook Account Kit's login screen constants (scrambled com.facebook.accountkit.b.d_2).
package com.facebook.accountkit.b;

public class d_2 {
    /** Key of the configuration extra in the intent that starts the login screen. */
    public static final String d_4 = "AccountKitConfiguration";
}
