/*
 * Holds one sign-up outcome. Its status is drawn from five fixed values, set in the constructor
 * and exposed only through a getter.
 */
package app.signin;

public class SignUpResult {
    public enum SignUpStatus {
        SUCCESS,
        ALREADY_EXIST,
        NOT_VERIFIED,
        SOTT_INVALID,
        FAILURE
    }

    private SignUpStatus status;

    public SignUpResult(SignUpStatus status) {
        this.status = status;
    }

    public SignUpStatus getStatus() {
        return status;
    }
}
