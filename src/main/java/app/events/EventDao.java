/*
 * Storage for telemetry events waiting to be sent: events are inserted, read while unsent, flagged
 * as in transit by id, found again when stuck too long, and deleted.
 */
package app.events;

import java.util.List;

import telemetry.model.LocalTelemetryEvent;

public interface EventDao {
    long getCount();

    List<LocalTelemetryEvent> getUnsentEvents();

    long insertEvent(LocalTelemetryEvent localTelemetryEvent);

    int updateTransitState(List<Long> eventIds, boolean inTransit, Long transitTime);

    List<LocalTelemetryEvent> findStuckEvents(long currentTime, long maxInTransitAge);

    void deleteEvents(List<LocalTelemetryEvent> events);
}
