package playback;

/** Stand-in for the JW Player SDK (not served; the code names it in this package): why playback paused. */
public enum PauseReason {
    UNKNOWN
}
