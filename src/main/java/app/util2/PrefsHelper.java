/*
 * Wraps the default SharedPreferences for string and boolean values. Writes use apply(), which
 * updates memory at once and saves to disk asynchronously.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    public SharedPreferences prefs;

    public PrefsHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveString(String key, String value) {
        requireNonNull(key);
        requireNonNull(value);

        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false, so it cannot be told apart from a stored false.
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, so it cannot be told apart from a stored empty
        // value.
        return prefs.getString(key, "");
    }

    public void saveBoolean(String key, boolean value) {
        // Only the key is checked here, because a primitive boolean can never be null.
        requireNonNull(key);

        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Throws NullPointerException on null before anything is written, so a bad call changes no
     * stored value.
     */
    public void requireNonNull(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
