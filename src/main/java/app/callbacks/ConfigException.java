/*
 * Checked exception whose getMessage returns the message stored in its own field.
 */
package app.callbacks;

public final class ConfigException extends Exception {

    private final String message;

    public ConfigException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
