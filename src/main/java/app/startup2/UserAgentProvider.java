/*
 * Singleton that reads the http.agent system property, returning null when it is unset.
 */
package app.startup2;

public final class UserAgentProvider {
    public static final UserAgentProvider INSTANCE = new UserAgentProvider();

    private UserAgentProvider() {
    }

    public final String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
