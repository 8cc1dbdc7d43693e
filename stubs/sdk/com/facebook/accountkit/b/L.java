// Stand-in for Facebook Account Kit's wrapper of a custom screen look (scrambled com.facebook.accountkit.b.L).
package com.facebook.accountkit.b;

public class L extends Eb {
    public final J look;
    public final int theme;

    public L(J look, int theme) {
        this.look = look;
        this.theme = theme;
    }
}
