/*
 * Builds a plain-text ACTION_SEND intent with text and subject and tries WhatsApp first.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Shares a text on WhatsApp, or through the system's chooser when WhatsApp is not installed.
 */
public class ShareTextHelper {

    public final Context context;

    public ShareTextHelper(Context context) {
        this.context = context;
    }

    public void shareText(Activity activity, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setPackage("com.whatsapp");
        try {
            // Started from the passed activity, not from the stored context.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets any app that handles plain text appear in the "Share via"
            // chooser, instead of the share failing.
            intent.setPackage(null);
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
}
