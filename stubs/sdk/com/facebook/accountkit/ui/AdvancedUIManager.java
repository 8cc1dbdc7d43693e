// Stand-in for Facebook Account Kit's custom screen look (AdvancedUIManager), which the app wraps in
// AdvancedUIManagerWrapper.
package com.facebook.accountkit.ui;

public interface AdvancedUIManager extends UIManager {
}
