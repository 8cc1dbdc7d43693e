// Stand-in for Facebook Account Kit's wrapper of a custom screen look (AdvancedUIManagerWrapper).
package com.facebook.accountkit.ui;

public class AdvancedUIManagerWrapper extends BaseUIManager {
    public final AdvancedUIManager look;
    public final int theme;

    public AdvancedUIManagerWrapper(AdvancedUIManager look, int theme) {
        this.look = look;
        this.theme = theme;
    }
}
