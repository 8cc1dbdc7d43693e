// Stand-in for SafetyNet's API calls (scrambled d.g.a.b.h.l.j): the reCAPTCHA check answers at once with a fresh,
// non-empty token; nothing is sent anywhere.
package d.g.a.b.h.l;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import d.g.a.b.d.a.i;
import d.g.a.b.k.d_2;
import d.g.a.b.k.k;

import java.util.UUID;

public class j implements d_2 {
    /** Checks with reCAPTCHA for the site key. */
    public PendingResult a(GoogleApiClient client, String siteKey) {
        return new PendingResult(new b_2(new k("recaptcha-" + UUID.randomUUID())));
    }

    /** The result of a reCAPTCHA check. */
    public static class b_2 implements i {
        /** The token. */
        public final k b;

        public b_2(k token) {
            b = token;
        }
    }
}
