// Stand-in for Facebook Account Kit's themed screen look (scrambled com.facebook.accountkit.b.Cb).
package com.facebook.accountkit.b;

public class Cb extends Eb {
    public final int theme;

    public Cb(int theme) {
        this.theme = theme;
    }
}
