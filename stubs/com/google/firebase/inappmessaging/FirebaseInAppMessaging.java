package com.google.firebase.inappmessaging;

/**
 * Plain stand-in for Firebase In-App Messaging (not served; its campaign service is not rebuilt): no campaign
 * ever reaches this app, so no message is shown; whether messages are suppressed is kept.
 */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private boolean messagesSuppressed;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = Boolean.TRUE.equals(suppressed);
    }
}
