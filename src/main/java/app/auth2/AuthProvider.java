/*
 * Describes a sign-in provider by key, display name and numeric id; EMAIL is the only instance
 * because the constructor is private.
 */
package app.auth2;

public class AuthProvider {
    public static AuthProvider EMAIL = new AuthProvider("email", "Acme", 4);

    public final String key;
    public final int id;
    public final String displayName;


    private AuthProvider(String _key, String _displayName, int _id) {
        key = _key;
        id = _id;
        displayName = _displayName;
    }
}
