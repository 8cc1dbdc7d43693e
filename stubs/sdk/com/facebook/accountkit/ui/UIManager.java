// Stand-in for Facebook Account Kit's look of its screens (UIManager).
// The stand-in shows no screen, so the look changes nothing.
package com.facebook.accountkit.ui;

public interface UIManager {
}
