// Stand-in for Facebook Account Kit's look of its screens (UIManager, scrambled com.facebook.accountkit.b.N).
// The stand-in shows no screen, so the look changes nothing.
package com.facebook.accountkit.b;

public interface N {
}
