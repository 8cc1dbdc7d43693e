// Stand-in for Facebook Account Kit's base screen look (scrambled com.facebook.accountkit.b.Eb), as the configuration takes it.
package com.facebook.accountkit.b;

public class Eb implements N {
}
