// Stand-in for Google sign-in's helper (scrambled d.g.a.b.b.a.c.a.i): the sign-in intent, reading the account back
// from the sign-in screen's result, and the sign-in log.
package d.g.a.b.b.a.c.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.android.gms.common.api.Status;

import d.g.a.b.b.a.c.c_2;

public class i {
    /** The sign-in log. */
    public static final Logger a = new Logger();

    /** The intent that opens the sign-in screen. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(context, SignInActivity.class);
    }

    /** The sign-in result held by the sign-in screen's result intent; null when it holds none. */
    public static c_2 a(Intent data) {
        if (data == null || !data.hasExtra(SignInActivity.EXTRA_ID)) {
            return null;
        }
        GoogleSignInAccount account = new GoogleSignInAccount(
                data.getStringExtra(SignInActivity.EXTRA_NAME),
                data.getStringExtra(SignInActivity.EXTRA_EMAIL),
                data.getStringExtra(SignInActivity.EXTRA_ID),
                (Uri) data.getParcelableExtra(SignInActivity.EXTRA_PHOTO));
        return new c_2(new Status(Status.SUCCESS), account);
    }

    /** Writes sign-in messages to the log. */
    public static class Logger {
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }
}
