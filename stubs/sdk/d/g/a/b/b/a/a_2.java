// Stand-in for Google sign-in's entry point (Auth, scrambled d.g.a.b.b.a.a_2): the sign-in API handle and the sign-in API.
package d.g.a.b.b.a;

import com.google.android.gms.common.api.Api;

import d.g.a.b.b.a.c.a.g_2;

public class a_2 {
    /** The Google sign-in API, added to a GoogleApiClient. */
    public static final Api f = new Api("Auth.GOOGLE_SIGN_IN_API");
    /** The Google sign-in API's calls. */
    public static final d.g.a.b.b.a.c.a_2 h = new g_2();
}
