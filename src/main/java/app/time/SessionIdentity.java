package app.time;

import java.util.UUID;

/**
 * Each instance draws a new random UUID and records its creation time.
 */
public class SessionIdentity {
    /**
     * Random identifier created with the instance
     */
    private UUID uuid;
    /**
     * System time at creation
     */
    private long startTime;

    public SessionIdentity() {
        this.uuid = java.util.UUID.randomUUID();
        // Wall-clock milliseconds since the epoch, so it shifts if the device clock changes.
        this.startTime = System.currentTimeMillis();
    }
}
