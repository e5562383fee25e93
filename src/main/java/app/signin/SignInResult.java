/*
 * Immutable outcome of a sign-in request that holds one of four result codes.
 */
package app.signin;

public class SignInResult {
    private ResultCode result;

    public enum ResultCode {
        SUCCESS,
        INVALID_EMAIL,
        REQUEST_LIMIT,
        FAILURE
    }

    public SignInResult(ResultCode result) {
        this.result = result;
    }

    public ResultCode getResult() {
        return result;
    }
}
