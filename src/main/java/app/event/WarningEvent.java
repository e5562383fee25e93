/*
 * Immutable warning event holding a message and an integer code, both read through getters.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class WarningEvent extends PlayerEvent {

    private final int code;
    private final String message;

    /**
     * The arguments come in the order message, then code, matching ErrorMessageEvent's second
     * constructor.
     */
    public WarningEvent(final a_2 api, final String message, final int code) {
        super(api);
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
