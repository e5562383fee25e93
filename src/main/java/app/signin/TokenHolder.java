/*
 * Holds one token string, set at construction and read through getToken.
 */
package app.signin;

public class TokenHolder {

    private String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
