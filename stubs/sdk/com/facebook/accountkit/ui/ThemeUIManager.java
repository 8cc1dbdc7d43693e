// Stand-in for Facebook Account Kit's themed screen look (ThemeUIManager).
package com.facebook.accountkit.ui;

public class ThemeUIManager extends BaseUIManager {
    public final int theme;

    public ThemeUIManager(int theme) {
        this.theme = theme;
    }
}
