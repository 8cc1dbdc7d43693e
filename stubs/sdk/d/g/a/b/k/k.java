// Stand-in for SafetyNet's reCAPTCHA token result (scrambled d.g.a.b.k.k).
package d.g.a.b.k;

public class k {
    /** The reCAPTCHA token. */
    public final String a;

    public k(String token) {
        a = token;
    }
}
