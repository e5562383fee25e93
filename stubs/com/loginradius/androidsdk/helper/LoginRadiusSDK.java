package com.loginradius.androidsdk.helper;

import android.app.Activity;

/**
 * Plain stand-in for the LoginRadius SDK's set-up and social sign-in entry points (not served; a sign-in
 * service is not rebuilt): the settings are kept, and no social provider is reachable, so a social sign-in
 * starts nothing.
 */
public final class LoginRadiusSDK {
    private static String apiKey;
    private static String siteName;
    private static String resetPasswordUrl;
    private static String verificationUrl;

    private LoginRadiusSDK() {
    }

    public static String getApiKey() {
        return apiKey;
    }

    public static String getSiteName() {
        return siteName;
    }

    public static class Initialize {
        public void setApiKey(String key) {
            apiKey = key;
        }

        public void setSiteName(String name) {
            siteName = name;
        }

        public void setResetPasswordUrl(String url) {
            resetPasswordUrl = url;
        }

        public void setVerificationUrl(String url) {
            verificationUrl = url;
        }
    }

    public static class WebLogin {
        private String provider;

        public void setProvider(String provider) {
            this.provider = provider;
        }

        /** No web provider is reachable: nothing is started and no result comes back. */
        public void startWebLogin(Activity activity, int requestCode) {
        }
    }

    public static class NativeLogin {
        /** No Facebook sign-in is reachable: nothing is started and no result comes back. */
        public void startFacebookNativeLogin(Activity activity, int requestCode) {
        }

        /** No Google sign-in is reachable: nothing is started and no result comes back. */
        public void startGoogleNativeLogin(Activity activity, int requestCode) {
        }
    }
}
