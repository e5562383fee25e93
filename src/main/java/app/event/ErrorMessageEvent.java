/*
 * ErrorEvent variant built from a message and, optionally, a code, always with a null cause.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class ErrorMessageEvent extends ErrorEvent {
    /**
     * When no code is given, -1 is stored.
     */
    public ErrorMessageEvent(final a_2 api, final String message) {
            super(api, message, null, -1);
        }

    public ErrorMessageEvent(final a_2 api, final String message, final int code) {
        super(api, message, null, code);
    }
}
