/*
 * Runs each EventDao operation on the injected dispatcher and catches any exception, logging it
 * and returning a fallback instead of rethrowing. Reads fall back to an empty list, count and
 * insert fall back to -1, and writes simply return. When events are marked in transit, the current
 * time from DateProvider is recorded, so events left in transit beyond a given span can be looked
 * up again.
 */
package app.telemetry5

import android.util.Log
import app.events.EventDao
import app.util.DateProvider
import com.rensavel.telemetry.database.TelemetryDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import telemetry.model.LocalTelemetryEvent

open class LocalEventRepository(
    database: TelemetryDatabase,
    private val timeProvider: DateProvider,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The DAO is fetched only on first use. Every access happens inside withContext, so that first
     * fetch runs on the dispatcher.
     */
    private val dao: Lazy<EventDao> = lazy {database.eventDao()}
    private val tag: Lazy<String> = lazy {"LocalRepository"}

    open suspend fun deleteEvents(events: List<LocalTelemetryEvent>) {
        withContext(dispatcher) {
            try {
                // A failed delete is only logged, and the caller gets no signal that the events
                // remain.
                dao.value.deleteEvents(events)
            } catch (e: Exception) {
                Log.e(tag.value, "error deleting events: " + e)
            }
        }
    }

    open suspend fun getAllEvents(): List<LocalTelemetryEvent> {
        return withContext(dispatcher) {
            try {
                // Returns whatever getUnsentEvents yields. On error the empty list looks the same
                // to callers as having no events.
                dao.value.getUnsentEvents()
            } catch (e: Exception) {
                Log.e(tag.value, "error getting all events: " + e)
                emptyList()
            }
        }
    }

    open suspend fun getEventCount(): Long {
        return withContext(dispatcher) {
            try {
                // A failed count yields -1, which callers must tell apart from a real count of
                // zero.
                dao.value.getCount()
            } catch (e: Exception) {
                Log.e(tag.value, "error getting count: " + e)
                -1
            }
        }
    }

    open suspend fun getEventsInTransit(timeInTransitMillis: Long): List<LocalTelemetryEvent> {
        return withContext(dispatcher) {
            try {
                // Passes the current time in epoch milliseconds together with the span. Which
                // events count as stuck is decided by the DAO's query.
                dao.value.findStuckEvents(timeProvider.currentDate().time, timeInTransitMillis)
            } catch (e: Exception) {
                Log.e(tag.value,"error getting events in transit: " + e)
                emptyList()
            }
        }
    }

    open suspend fun saveEvent(event: LocalTelemetryEvent): Long {
        return withContext(dispatcher) {
            try {
                // On failure, -1 is returned in place of insertEvent's result.
                dao.value.insertEvent(event)
            } catch (e: Exception) {
                Log.e(tag.value, "error saving event: " + e)
                -1
            }
        }
    }

    open suspend fun updateTransitStatus(events: List<LocalTelemetryEvent>, inTransit: Boolean) {
        withContext(dispatcher) {
            try {
                // Events whose id is null are dropped. If none have ids, an empty list still
                // reaches the DAO.
                val ids = events.mapNotNull { it.id }
                // Marking events in transit stamps them with the current time. Clearing the flag
                // passes a null timestamp.
                val sentTimestamp = if(inTransit) timeProvider.currentDate().time else null
                dao.value.updateTransitState(ids, inTransit, sentTimestamp)
            } catch (e: Exception) {
                Log.e(tag.value, "error updating events transit status: " + e)
            }
        }
    }
}
