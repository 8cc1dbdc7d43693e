// Stand-in for Facebook Account Kit's channels for the confirmation code (NotificationChannel).
package com.facebook.accountkit.ui;

public enum NotificationChannel {
    FACEBOOK,
    VOICE_CALLBACK
}
