/*
 * Factory methods that build the telemetry object graph. Each call creates fresh instances, and
 * the caller passes one method's output into another's parameters. System services, preferences,
 * the Room database and the OkHttp client feed the local and remote event repositories. These go
 * into LoggingInteractor. LoggingInteractor, the event builder, the session and the connectivity
 * info then go into TelemetryReporter, which is the outermost object.
 */
package app.telemetry.di

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.PowerManager
import android.telephony.TelephonyManager
import androidx.room.Room
import app.util.DateProvider
import app.telemetry5.EventUploader
import app.telemetry5.LocalEventRepository
import app.telemetry5.TelemetryPreferences
import app.telemetry6.TelemetryConfig
import app.telemetry6.TelemetryEventBuilder
import app.telemetry6.TelemetryEventFactory
import app.telemetry6.TelemetryReporter
import com.rensavel.telemetry.database.TelemetryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.Executors
import telemetry.ConnectivityInfo
import telemetry.DeviceInfo
import telemetry.LoggingInteractor
import telemetry.UserSession
import app.telemetry.http.HttpClientBuilder

class TelemetryModule {

    companion object {
    }

    /**
     * SupervisorJob means a failed child coroutine does not cancel the scope or its siblings. Main
     * is only the default dispatcher; the reporter also receives Dispatchers.IO separately.
     */
    fun provideCoroutineScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun provideConnectivityManager(context: Context): ConnectivityManager {
        // The unchecked cast throws if getSystemService returns null, and the same holds for the
        // power and telephony services below.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    fun provideDeviceInfoInteractor(
        context: Context,
        telephonyManager: TelephonyManager,
        powerManager: PowerManager
    ): DeviceInfo {
        return DeviceInfo(context, telephonyManager, powerManager)
    }

    fun provideLocalRepository(database: TelemetryDatabase, timeProvider: DateProvider): LocalEventRepository {
        // A single-thread dispatcher runs the repository's work one task at a time. Each call
        // creates a new executor and therefore a new thread.
        return LocalEventRepository(database, timeProvider, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    }

    fun provideNetworkStatusInteractor(connectivityManager: ConnectivityManager): ConnectivityInfo {
        return ConnectivityInfo(connectivityManager)
    }

    fun providePowerManager(context: Context): PowerManager {
        return context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    fun provideSharedPreferences(context: Context): SharedPreferences {
        // Private mode keeps the file readable only by this app. Every call with this name opens
        // the same preferences file.
        return context.getSharedPreferences("telemetry-preferences", Context.MODE_PRIVATE)
    }

    fun provideHttpClient(httpInterceptors: List<@JvmSuppressWildcards Interceptor>, telemetryConfig: TelemetryConfig): OkHttpClient {
        return HttpClientBuilder(httpInterceptors, telemetryConfig).build()
    }

    fun provideTelemetryDatabase(context: Context): TelemetryDatabase {
        // With destructive fallback, a schema version change that has no migration drops and
        // recreates the tables, so any stored events are lost.
        return Room.databaseBuilder(
            context,
            TelemetryDatabase::class.java,
            "telemetry-database"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    fun provideTelemetryEventInteractor(config: TelemetryConfig,
                                        networkStatusInteractor: ConnectivityInfo,
                                        deviceInfoInteractor: DeviceInfo,
                                        userSessionInteractor: UserSession,
                                        timeProvider: DateProvider) : TelemetryEventBuilder {

        // The concrete factory is returned as the TelemetryEventBuilder type. Its constructor
        // takes the session before the connectivity info, which is the reverse of this method's
        // parameter order.
        return TelemetryEventFactory(
            config,
            userSessionInteractor,
            networkStatusInteractor,
            deviceInfoInteractor,
            timeProvider
        )
    }

    fun provideLoggingInteractor(localRepository: LocalEventRepository,
                                 remoteRepository: EventUploader,
                                 settingsRepository: TelemetryPreferences,
                                 timeProvider: DateProvider,
                                 config: TelemetryConfig): LoggingInteractor {
        // The stored-event repository, the uploader and the preference store are all handed to one
        // interactor, so that interactor alone coordinates saving and sending.
        return LoggingInteractor(
            localRepository,
            remoteRepository,
            settingsRepository,
            timeProvider,
            config
        )
    }

    fun provideRemoteRepository(telemetryConfig: TelemetryConfig, telemetryClient: OkHttpClient): EventUploader {
        return EventUploader(telemetryConfig, telemetryClient)
    }

    fun provideTelemetryEmitter(config: TelemetryConfig,
                                coroutineScope: CoroutineScope,
                                loggingInteractor: LoggingInteractor,
                                networkStatusInteractor: ConnectivityInfo,
                                userSessionInteractor: UserSession,
                                telemetryEventInteractor : TelemetryEventBuilder): TelemetryReporter {
        // Dispatchers.IO is passed next to the Main-based scope, which lets the reporter run
        // blocking work off the main thread.
        return TelemetryReporter(
            config,
            coroutineScope,
            Dispatchers.IO,
            loggingInteractor,
            userSessionInteractor,
            networkStatusInteractor,
            telemetryEventInteractor
        )
    }

    fun provideSettingsRepository(sharedPreferences: SharedPreferences): TelemetryPreferences {
        return TelemetryPreferences(sharedPreferences)
    }

    fun provideTelephonyManager(context: Context): TelephonyManager {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    fun provideTimeProvider(): DateProvider {
        return DateProvider()
    }

    /**
     * The session is fixed to the userId given at creation; a different user needs a new instance.
     */
    fun provideUserSessionInteractor(userId: String): UserSession {
        return UserSession(userId)
    }
}
