package app.login.callbacks;

import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;

import d.g.a.b.h.l.j;
import d.g.a.b.k.k;

/**
 * Token success callback for LoginScreenActivity; passes the token on to the server login.
 */
public class LoginSuccessListener implements d.g.a.b.m.e_2 {
    public final LoginScreenActivity activity;
    public final String displayName;
    public final String emailId;
    public final String userSocialId;
    public final String photoUrl;

    /**
     * All four strings are held only to be passed through to loginWithServer together with the
     * token.
     */
    public LoginSuccessListener(LoginScreenActivity activity, String displayName, String emailId, String userSocialId, String photoUrl) {
        this.activity = activity;
        this.displayName = displayName;
        this.emailId = emailId;
        this.userSocialId = userSocialId;
        this.photoUrl = photoUrl;
    }

    /**
     * A null result or an empty token ends here without calling the server, and nothing is shown
     * to the user.
     */
    @Override
    public void onSuccess(Object resultObj) {
        k tokenResult = ((j.b_2) ((d.g.a.b.k.d_2.a_2) resultObj).a).b;
        String recaptchaToken = tokenResult == null ? null : tokenResult.a;
        if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
            activity.loginWithServer(displayName, emailId, userSocialId, photoUrl, recaptchaToken);
        }
    }
}
