/*
 * Timer contract: start marks a moment, and recordElapsed writes the time since then into a
 * Resource.
 */
package app.timing;

import app.network3.Resource;

public interface ElapsedTimer {
    void recordElapsed(Resource resource);

    void start();
}
