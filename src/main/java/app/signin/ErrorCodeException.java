/*
 * A Throwable that holds one integer error code, set at construction.
 */
package app.signin;

public class ErrorCodeException extends Throwable {
    private int errorCode;

    public ErrorCodeException(int theErrCode) {
        errorCode = theErrCode;
    }
}
