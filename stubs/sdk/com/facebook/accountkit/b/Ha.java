// Stand-in for Facebook Account Kit's channels for the confirmation code (scrambled com.facebook.accountkit.b.Ha).
package com.facebook.accountkit.b;

public enum Ha {
    FACEBOOK,
    VOICE_CALLBACK
}
