/*
 * Holds the result code and access token produced by a login attempt.
 */
package app.signin;

public class LoginResult {
    private int code;
    private String accessToken;

    public LoginResult(int code, String accessToken) {
        this.code = code;
        this.accessToken = accessToken;
    }
}
