// Stand-in for Facebook Account Kit's custom screen look (scrambled com.facebook.accountkit.b.J), which the app wraps in L.
package com.facebook.accountkit.b;

public interface J extends N {
}
