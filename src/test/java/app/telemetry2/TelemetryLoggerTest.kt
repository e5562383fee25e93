/*
 * Runs the real telemetry path on one thread: the logger hands events to the reporter, the factory
 * builds documents, and the interactor stores them in an in-memory Room database until a batch is
 * uploaded. Only the network upload and the clocks are replaced. uploads records each batch's
 * JSON, and answers queues the results the uploader returns. Every coroutine runs on
 * Dispatchers.Unconfined, so each send finishes before the next assertion.
 */
package app.telemetry2

import android.content.Context
import android.net.ConnectivityManager
import android.os.PowerManager
import android.telephony.TelephonyManager
import androidx.room.Room
import app.core.TimeProvider
import app.telemetry5.EventUploader
import app.telemetry5.LocalEventRepository
import app.telemetry5.TelemetryPreferences
import app.telemetry6.TelemetryConfig
import app.telemetry6.TelemetryEventFactory
import app.telemetry6.TelemetryResponseMapper
import app.telemetry6.WebViewTelemetryConverter
import app.util.DateProvider
import com.rensavel.android.common.configuration.model.StaleDataConfig
import com.rensavel.android.common.configuration.model.TelemetryRemoteConfig
import com.rensavel.telemetry.database.TelemetryDatabase
import com.rensavel.telemetry.schema.Category
import com.rensavel.telemetry.schema.Cause
import com.rensavel.telemetry.schema.Event
import com.rensavel.telemetry.schema.Level
import com.rensavel.telemetry.schema.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import telemetry.ConnectivityInfo
import telemetry.DeviceInfo
import telemetry.LoggingInteractor
import telemetry.UserSession
import telemetry.model.LocalTelemetryEvent
import telemetry.upload.SendResult
import java.util.Calendar
import java.util.Date
import app.telemetry6.TelemetryReporter as EventReporter

/** The app's telemetry path: TelemetryLogger -> event reporter -> event factory -> batching -> upload. */
@RunWith(RobolectricTestRunner::class)
class TelemetryLoggerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The database is in memory and allows main-thread queries, so it runs on the test thread and
     * starts empty for each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, TelemetryDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The DateProvider's fixed starting time; a test moves it forward to get past the back-off.
     */
    private var now = 1_700_000_000_000L
    private val clock = object : DateProvider() {
        override fun currentDate() = Date(now)
    }
    private val uploads = mutableListOf<List<String>>()
    /**
     * Results for successive uploads, taken in order; once the queue is empty, the uploader
     * reports SUCCESS.
     */
    private val answers = ArrayDeque<SendResult>()

    @After
    fun close() = db.close()

    private fun logger(batchSize: Int, immediate: List<TelemetryConfig.Batch.Criteria> = emptyList()): TelemetryLogger {
        // Only the batch size and the immediate criteria vary between tests; the rest of the
        // config is fixed.
        val config = TelemetryConfig(
            true, "http://localhost/telemetry", "telemetry-frontend-android", "1.2.3", 45, "release",
            400, 2, emptyList(), 0, 10_000L, false,
            TelemetryConfig.Batch(batchSize, 60_000L, immediate), null
        )
        val uploader = object : EventUploader(config, OkHttpClient()) {
            // Replaces the network call: it records the events' JSON and returns the next queued
            // answer.
            override suspend fun uploadBatch(events: List<LocalTelemetryEvent>): SendResult {
                uploads += events.map { it.eventJson }
                return answers.removeFirstOrNull() ?: SendResult.SUCCESS
            }
        }
        val prefs = TelemetryPreferences(context.getSharedPreferences("telemetry-preferences", Context.MODE_PRIVATE))
        val interactor = LoggingInteractor(
            LocalEventRepository(db, clock, Dispatchers.Unconfined), uploader, prefs, clock, config
        )
        val session = UserSession("user-1")
        val network = ConnectivityInfo(context.getSystemService(ConnectivityManager::class.java))
        val device = DeviceInfo(
            context,
            context.getSystemService(TelephonyManager::class.java),
            context.getSystemService(PowerManager::class.java)
        )
        val factory = TelemetryEventFactory(config, session, network, device, clock)
        val reporter = EventReporter(
            config, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, interactor, session, network, factory
        )
        return TelemetryLogger(
            reporter, FixedTime, TelemetryRemoteConfig(), config, TelemetryResponseMapper(),
            WebViewTelemetryConverter(), StaleDataThresholds(StaleDataConfig())
        )
    }

    /**
     * Sends one stale-data event about hourly data for a fixed place code from the scheduled
     * widget refresh. The level defaults to Warning and can be raised to Error.
     */
    private fun sendStale(logger: TelemetryLogger, level: Level = Level.Warning) =
        logger.send(
            Category.WeatherData, Event.Hourly, Cause.StaleData, level, "Hourly data is stale",
            placeCode = "CAON0696", source = TelemetrySource.WIDGET_SCHEDULED_REFRESH, product = Product.Overview
        )

    private fun body(json: String) = Json.parseToJsonElement(json).jsonObject

    @Test
    fun eventsAreMappedToElasticDocumentsAndUploadedOnceTheBatchIsFull() {
        val logger = logger(batchSize = 2)

        sendStale(logger)
        // With a batch size of 2, the first event is only stored.
        assertTrue(uploads.isEmpty())
        sendStale(logger)

        // The second event fills the batch, so both events go up in one upload.
        assertEquals(1, uploads.size)
        assertEquals(2, uploads[0].size)
        val doc = body(uploads[0][0])
        assertEquals("telemetry-frontend-android", doc["app"]!!.jsonPrimitive.content)
        assertTrue(doc.containsKey("@timestamp"))
        val event = doc["body"]!!.jsonObject
        assertEquals("weather-data", event["category"]!!.jsonPrimitive.content)
        assertEquals("stale-data", event["cause"]!!.jsonPrimitive.content)
        assertEquals("CAON0696", event["placecode"]!!.jsonPrimitive.content)
        // The source enum is sent as a short wire value: WIDGET_SCHEDULED_REFRESH becomes
        // widget-scheduled.
        assertEquals("widget-scheduled", event["request-src"]!!.jsonPrimitive.content)
        assertEquals("Hourly data is stale", event["description"]!!.jsonPrimitive.content)
        // After SUCCESS, the uploaded events are removed from the store.
        runBlocking { assertEquals(0L, db.eventDao().count) }
    }

    @Test
    fun immediateCriteriaFlushAtOnceAndBackoffHoldsLaterBatches() {
        // Error-level events match the immediate criterion and flush without waiting for a batch
        // of 10.
        val logger = logger(batchSize = 10, immediate = listOf(TelemetryConfig.Batch.Criteria("error", null, null)))

        sendStale(logger, Level.Warning)
        assertTrue(uploads.isEmpty())
        answers += SendResult.BACKOFF
        sendStale(logger, Level.Error)
        // The error flushed the stored warning with it; the server asked to back off.
        assertEquals(1, uploads.size)
        assertEquals(2, uploads[0].size)

        // While the back-off is in force, this error is stored but not uploaded.
        sendStale(logger, Level.Error)
        assertEquals(1, uploads.size)

        // Moving the clock on by 2 hours and 1 ms lets the next error upload again.
        now += 2 * 3_600_000L + 1
        sendStale(logger, Level.Error)
        assertEquals(2, uploads.size)
        // The held batch is uploaded whole: the two backed-off events, the one stored during the
        // back-off and this one, 4 in total.
        assertEquals(4, uploads[1].size)
    }

    /**
     * Gives the logger's TimeProvider constant answers; the assertions rely only on the
     * DateProvider clock.
     */
    private object FixedTime : TimeProvider {
        override fun getCurrentTimeMillis() = 0L
        override fun getTomorrowUtcMillis() = 0L
        override fun getCurrentUtcMillis() = 0L
        override fun formatNowUtc() = ""
        override fun formatTime(timeMillis: Long) = timeMillis.toString()
        override fun getCalendar(timezone: String?): Calendar = Calendar.getInstance()
    }
}
