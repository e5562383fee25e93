package com.twitter.sdk.android.core;

/** Plain stand-in for Twitter Kit (not served; a sign-in service is not rebuilt), under the shrunk names the old account screen uses: the Twitter core, its API client and account service. Twitter cannot be reached: every call fails. */
public class s {
    private static final s INSTANCE = new s();

    public static s d() {
        return INSTANCE;
    }

    /** the API client of a session */
    public Client a(w session) {
        return new Client();
    }

    public static class Client {
        /** the account service */
        public AccountService a() {
            return new AccountService();
        }
    }

    public static class AccountService {
        public void verifyCredentials(Boolean includeEntities, Boolean skipStatus, f<com.twitter.sdk.android.core.a.n> callback) {
            callback.a(new t("Twitter cannot be reached"));
        }
    }
}
