/*
 * Holds one ResultStatus, SUCCESS or FAILURE, fixed at construction.
 */
package app.signin;

public class ResultHolder {

    private ResultStatus status;

    public ResultHolder(ResultStatus status) {
        this.status = status;
    }

    public enum ResultStatus {
        SUCCESS,
        FAILURE
    }
}
