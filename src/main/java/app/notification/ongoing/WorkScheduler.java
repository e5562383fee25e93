/*
 * Abstracts periodic-update scheduling so the presenter does not call WorkManager directly.
 */
package app.notification.ongoing;

public interface WorkScheduler {
    void schedulePeriodicUpdates(long refreshRateSeconds);

    void cancelUpdates();
}
