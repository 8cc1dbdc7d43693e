/*
 * Handles a tap on the login button by first checking for an active, connected network. If there
 * is none, it shows a dialog whose close and ok buttons go to CloseClickListener and
 * ExitClickListener. With a connection, it takes the activity's Google sign-in client, builds a
 * sign-in intent from that client's options and starts it for a result. The result returns to
 * LoginScreenActivity under request code 101.
 */
package app.login.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util2.CloseClickListener;
import app.util2.EmptyHolder;
import app.util2.ExitClickListener;

import com.zalrelin.cricket.mydream.activity.login.LoginScreenActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;

/**
 * Login button click callback for LoginScreenActivity.
 */
public class LoginButtonListener implements View.OnClickListener {
    public final LoginScreenActivity activity;

    public LoginButtonListener(LoginScreenActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // Both dialog listeners are given this one holder instance, so they share it.
        EmptyHolder holder = new EmptyHolder();
        Context context = LoginScreenActivity.getContext(activity);
        // getActiveNetworkInfo returns null when there is no default network, and the check below
        // treats that as not connected.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean connected;
        if (networkInfo != null && networkInfo.isConnected()) {
            Log.d("Network", "Connected");
            connected = true;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            CloseClickListener closeListener = new CloseClickListener(holder, context);
            builder.setNegativeButton("close", closeListener);
            ExitClickListener exitListener = new ExitClickListener(holder, context);
            builder.setPositiveButton("ok", exitListener);
            builder.create().show();
            Log.d("Network", "Not Connected");
            connected = false;
        }
        // Without a connection the method ends after showing the dialog, and no sign-in is
        // attempted.
        if (connected) {
            GoogleSignInClient signInClient = LoginScreenActivity.getSignInClient(activity);
            Context clientContext = signInClient.mContext;
            // The client's implementation value, less one, indexes IMPLEMENTATION_CASES, and the
            // case found decides the intent action: 1 sets APPAUTH_SIGN_IN, 2 keeps the plain
            // intent, and any other value sets NO_IMPL.
            Intent signInIntent;
            // Build the sign-in intent for the available implementation
            switch (GoogleSignInClient.IMPLEMENTATION_CASES[signInClient.getImplementation() - 1]) {
                case 1:
                    {
                        GoogleSignInOptions signInOptions = signInClient.getApiOptions();
                        SignInHelper.LOGGER.v("getFallbackSignInIntent()");
                        signInIntent = SignInHelper.getSignInIntent(clientContext, signInOptions);
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                case 2:
                    signInIntent = SignInHelper.getSignInIntent(clientContext, signInClient.getApiOptions());
                    break;
                default:
                    {
                        GoogleSignInOptions signInOptions = signInClient.getApiOptions();
                        SignInHelper.LOGGER.v("getNoImplementationSignInIntent()");
                        signInIntent = SignInHelper.getSignInIntent(clientContext, signInOptions);
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
            }
            // The sign-in outcome is not handled in this class; it arrives in the activity's
            // onActivityResult with request code 101.
            activity.startActivityForResult(signInIntent, 101);
        }
    }
}
