/*
 * Checked exception that carries an integer error code, assigned only in the constructor.
 */
package app.profile;

public class ProfileApiException extends Exception {
    private int code;

    public ProfileApiException(int errorCode) {
        code = errorCode;
    }

    public int getCode() {
        return code;
    }
}
