// Stand-in for SafetyNet's API (SafetyNetApi, scrambled d.g.a.b.k.d_2) and its reCAPTCHA response (a_2).
package d.g.a.b.k;

import d.g.a.b.d.a.i;

public interface d_2 {
    /** A reCAPTCHA response: holds the result of the check once it is in. */
    class a_2 {
        public i a;
    }
}
