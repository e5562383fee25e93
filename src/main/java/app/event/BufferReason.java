/*
 * Four constants used as the reason value carried by AdStateEvent.
 */
package app.event;

public enum BufferReason {
    LOADING,
    COMPLETE,
    STALLED,
    ERROR;

}
