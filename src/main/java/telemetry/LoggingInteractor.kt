/*
 * Buffers telemetry events in a local repository and uploads them in batches. logEvent stores each
 * event and releases events the repository reports as stuck in transit. It then forces a flush
 * when the event matches an immediate criterion or the stored count reaches the batch size.
 * flushCache marks the stored events as in transit under a mutex, uploads them, and then deletes
 * them or clears the flag depending on the result. A BACKOFF result records a backoff-until time
 * in telemetry preferences that blocks further flushes until it passes.
 */
package telemetry

import com.rensavel.telemetry.schema.TelemetryEvent
import app.telemetry6.TelemetryConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import telemetry.model.LocalTelemetryEvent
import telemetry.model.TelemetryEventMapper
import app.telemetry5.EventUploader
import app.telemetry5.LocalEventRepository
import app.telemetry5.TelemetryPreferences
import telemetry.upload.SendResult
import app.util.DateProvider

open class LoggingInteractor(
    private val localRepository: LocalEventRepository,
    private val remoteRepository: EventUploader,
    private val settingsRepository: TelemetryPreferences,
    private val timeProvider: DateProvider,
    private val config: TelemetryConfig

) {
    companion object

    private val tag by lazy { "LoggingInteractor" }

    private val mutex = Mutex()

    /**
     * Deletes every stored event without handing any of them to the uploader.
     */
    open suspend fun sendPendingEvents() {
        val currentEvents = localRepository.getAllEvents()
        localRepository.deleteEvents(currentEvents)
    }

    open suspend fun logEvent(event: TelemetryEvent) {
        val createdAt = timeProvider.currentDate().time
        val mappedEvent = TelemetryEventMapper.toLocalEvent(event, createdAt, false, null)
        localRepository.saveEvent(mappedEvent)

        uploadPending()

        saveEvent(event)
    }

    open suspend fun flushCache(
        force: Boolean = false
    ) {
        // Returns early while a recorded backoff is still in effect.
        if (!isBackoffActive()) {
            return
        }

        var batchedEvents = listOf<LocalTelemetryEvent>()
        mutex.withLock {
            batchedEvents = localRepository.getAllEvents()
            if (batchedEvents.isEmpty()) {
                return
            }
            // Without force, the batch is sent only once its first event has aged past the batch
            // duration; marking all events in transit inside the lock claims them before the
            // upload runs outside it.
            if (force || !isWithinTtl(batchedEvents.first())) {
                localRepository.updateTransitStatus(batchedEvents, true)
            } else {
                return
            }
        }

        // we only dispatch events if we have one to send
        val uploadResult = remoteRepository.uploadBatch(batchedEvents)
        when (uploadResult) {
            SendResult.SUCCESS -> localRepository.deleteEvents(batchedEvents)
            SendResult.BACKOFF -> {
                applyBackoff()
                localRepository.updateTransitStatus(batchedEvents, false)
            }
            else -> localRepository.updateTransitStatus(batchedEvents, false)
        }
    }

    private suspend fun uploadPending() {
        // Events returned for the configured timeout get their transit flag cleared so a later
        // flush can send them again.
        val pendingEvents = localRepository.getEventsInTransit(config.timeoutMillis)
        if (pendingEvents.isEmpty()) {
            return
        }

        localRepository.updateTransitStatus(pendingEvents, false)
    }

    private suspend fun saveEvent(event: TelemetryEvent) {
        if (isFilteredOut(event)) {
            flushCache(true)
        } else {
            val eventCount = localRepository.getEventCount()
            // With a batch size of 50, storing the 50th event triggers a forced flush.
            if (eventCount >= config.batch.size) {
                flushCache(true)
            }
        }
    }

    private fun applyBackoff() {
        val backoffTimeInHours = config.backoffTimeHours
        setBackoffUntil(
            timeProvider.currentDate().time
                + TimeUnit.HOURS.toMillis(backoffTimeInHours.toLong())
        )
    }

    private fun isFilteredOut(event: TelemetryEvent): Boolean {
        var isFiltered = false
        // Each non-null field overwrites isFiltered, so the result is only the last non-null
        // comparison of the last criterion; an empty criteria list gives false.
        for (batchCriteria in config.batch.immediateCriteria) {
            if (batchCriteria.level != null) {
                isFiltered = batchCriteria.level == event.level.value
            }
            if (batchCriteria.event != null) {
                isFiltered = batchCriteria.event == event.event.value
            }
            if (batchCriteria.cause != null) {
                isFiltered = batchCriteria.cause == event.cause.value
            }
        }
        return isFiltered
    }

    private fun isWithinTtl(localEvent: LocalTelemetryEvent): Boolean {
        val diff = timeProvider.currentDate().time - localEvent.createdAt
        // With a duration of 60,000 ms, an event created 90,000 ms ago is outside the TTL and lets
        // an unforced flush go ahead.
        return diff < config.batch.durationInMillis
    }

    // true once the stored backoff time has passed
    private fun isBackoffActive(): Boolean {
        return timeProvider.currentDate().time > getBackoffUntil()
    }

    private fun setBackoffUntil(
        value: Long
    ) {
        settingsRepository.putTelemetryValue(
            "backoff-until-time", value
        )
    }

    private fun getBackoffUntil(): Long {
        return settingsRepository.getTelemetryValue(
            "backoff-until-time"
        )
    }
}
