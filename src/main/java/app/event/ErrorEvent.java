/*
 * Immutable error event holding a message, an optional cause Exception and an integer code. The
 * message and code have getters; the cause is kept but not exposed.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class ErrorEvent extends PlayerEvent {

    private final int code;
    private final String message;
    private final Exception cause;

    public ErrorEvent(final a_2 api, final String message, final Exception cause, final int code) {
        super(api);
        this.message = message;
        this.cause = cause;
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
