/*
 * Checked exception carrying only a message, passed to Exception unchanged.
 */
package app.callbacks;

public final class InvalidMessageException extends Exception {
    public InvalidMessageException(String message) {
        super(message);
    }
}
