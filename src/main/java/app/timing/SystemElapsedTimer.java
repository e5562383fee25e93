/*
 * Wall-clock timer that keeps the start time in milliseconds and writes the elapsed milliseconds
 * into the resource's timestamp.
 */
package app.timing;

import app.network3.Resource;

import kotlin.jvm.internal.Intrinsics;

public class SystemElapsedTimer implements ElapsedTimer {
    private long startTime;

    @Override
    public void start() {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void recordElapsed(Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // If start was never called, startTime is 0, so the value written is the full current
        // epoch time in milliseconds.
        resource.setTimestamp(System.currentTimeMillis() - this.startTime);
    }
}
