/*
 * Assembles the telemetry object graph for a TelemetryClient. A builder collects a Context, a
 * TelemetryConfig, a device id and an interceptor list, and build hands them, with a new
 * TelemetryModule, to the private implementation. inject sets the client's clock formatter to a
 * TelemetryReporter. That reporter is built from the config, a coroutine scope, a
 * LoggingInteractor (local event store, uploader over OkHttp, preferences, clock), connectivity
 * info, the user session and an event builder. Only the coroutine scope and the database sit
 * behind Provider fields, made once in initialize; every other private method calls its module
 * factory again each time it runs.
 */
package app.telemetry.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import app.telemetry5.EventUploader;
import app.telemetry5.LocalEventRepository;
import app.telemetry5.TelemetryPreferences;
import app.telemetry6.ClockFormatAccessor;
import app.telemetry6.TelemetryClient;
import app.telemetry6.TelemetryConfig;
import app.telemetry6.TelemetryEventBuilder;
import app.telemetry6.TelemetryReporter;
import com.rensavel.telemetry.database.TelemetryDatabase;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import telemetry.ConnectivityInfo;
import telemetry.DeviceInfo;
import telemetry.LoggingInteractor;
import telemetry.UserSession;

public abstract class TelemetryComponent {
   public TelemetryComponent() {
   }

   public static TelemetryInjector.Builder builder() {
      return new TelemetryComponent.TelemetryComponentBuilder();
   }

   /**
    * Stores each setter's value after passing it through js.e_2.b and returns itself, so the four
    * setters can be chained in any order before build.
    */
   private static final class TelemetryComponentBuilder implements TelemetryInjector.Builder {
      private Context context;
      private TelemetryConfig config;
      private String deviceId;
      private List interceptors;

      @Override
      public TelemetryComponent.TelemetryComponentBuilder config(TelemetryConfig config) {
         this.config = (TelemetryConfig)js.e_2.b(config);
         return this;
      }

      @Override
      public TelemetryComponent.TelemetryComponentBuilder deviceId(String deviceId) {
         this.deviceId = (String)js.e_2.b(deviceId);
         return this;
      }

      @Override
      public TelemetryComponent.TelemetryComponentBuilder context(Context context) {
         this.context = (Context)js.e_2.b(context);
         return this;
      }

      @Override
      public TelemetryComponent.TelemetryComponentBuilder interceptors(List interceptors) {
         this.interceptors = (List)js.e_2.b(interceptors);
         return this;
      }

      /**
       * Passes every field, with its expected class, to js.e_2.a and then creates the component.
       * Each field stays null until its setter runs.
       */
      @Override
      public TelemetryInjector build() {
         js.e_2.a(this.context, Context.class);
         js.e_2.a(this.config, TelemetryConfig.class);
         js.e_2.a(this.deviceId, String.class);
         js.e_2.a(this.interceptors, List.class);
         return new TelemetryComponent.TelemetryComponentImpl(new TelemetryModule(), this.context, this.config, this.deviceId, this.interceptors);
      }
   }

   private static final class TelemetryComponentImpl implements TelemetryInjector {
      private final List interceptors;
      private javax.inject.Provider contextProvider;
      private javax.inject.Provider coroutineScopeProvider;
      private javax.inject.Provider databaseProvider;
      private final String deviceId;
      private final Context context;
      private final TelemetryConfig config;
      private final TelemetryModule module;
      private final TelemetryComponent.TelemetryComponentImpl self;

      /**
       * Assigns the inputs before calling initialize, so the providers exist before inject can be
       * reached.
       */
      private TelemetryComponentImpl(TelemetryModule module, Context context, TelemetryConfig config, String deviceId, List interceptors) {
         this.self = this;
         this.module = module;
         this.config = config;
         this.interceptors = interceptors;
         this.context = context;
         this.deviceId = deviceId;
         this.initialize(module, context, config, deviceId, interceptors);
      }

      private ConnectivityManager connectivityManager() {
         return ConnectivityManagerModule.provideConnectivityManager(this.module, this.context);
      }

      /**
       * Needs both a TelephonyManager and a PowerManager, each fetched from the module again for
       * this call.
       */
      private DeviceInfo deviceInfo() {
         return TelephonyInfoModule.provideDeviceInfo(this.module, this.context, this.telephonyManager(), this.powerManager());
      }

      /**
       * Wraps the two factories that have get methods, ConfigModule and DatabaseModule, with
       * js.b_2.b. The database factory reads the Context through the provider made by js.d_2.a, so
       * contextProvider must be set before it is created.
       */
      private void initialize(TelemetryModule module, Context context, TelemetryConfig config, String deviceId, List interceptors) {
         this.coroutineScopeProvider = js.b_2.b(ConfigModule.create(module));
         this.contextProvider = js.d_2.a(context);
         this.databaseProvider = js.b_2.b(DatabaseModule.create(module, this.contextProvider));
      }

      /**
       * Builds a TelemetryReporter and sets it on the client through ClockFormatAccessor, then
       * returns the same client.
       */
      private TelemetryClient injectClient(TelemetryClient client) {
         ClockFormatAccessor.setClockFormatter(client, this.telemetryReporter());
         return client;
      }

      /**
       * Takes the database from the shared provider but gets a DateProvider from ClockModule again
       * on each call.
       */
      private LocalEventRepository localEventRepository() {
         return EventStoreModule.provideEventStore(this.module, (TelemetryDatabase)this.databaseProvider.get(), ClockModule.provideClock(this.module));
      }

      /**
       * Combines the local store, the uploader, preferences, a clock and the config. Each of these
       * is requested anew for this call.
       */
      private LoggingInteractor loggingInteractor() {
         return UploaderModule.provideUploader(this.module, this.localEventRepository(), this.eventUploader(), this.telemetryPreferences(), ClockModule.provideClock(this.module), this.config);
      }

      private ConnectivityInfo networkInfo() {
         return NetworkInfoModule.provideNetworkInfo(this.module, this.connectivityManager());
      }

      private OkHttpClient okHttpClient() {
         return HttpClientModule.provideHttpClient(this.module, this.interceptors, this.config);
      }

      private PowerManager powerManager() {
         return PowerManagerModule.providePowerManager(this.module, this.context);
      }

      private EventUploader eventUploader() {
         return RemoteServiceModule.provideRemoteService(this.module, this.config, this.okHttpClient());
      }

      private TelemetryPreferences telemetryPreferences() {
         return EventRepositoryModule.provideEventRepository(this.module, this.sharedPreferences());
      }

      private SharedPreferences sharedPreferences() {
         return PreferencesModule.providePreferences(this.module, this.context);
      }

      /**
       * Calls networkInfo and userSession itself, so one reporter build requests each of them
       * twice: once here and once in telemetryReporter.
       */
      private TelemetryEventBuilder telemetryEventBuilder() {
         return EventSenderModule.provideEventSender(this.module, this.config, this.networkInfo(), this.deviceInfo(), this.userSession(), ClockModule.provideClock(this.module));
      }

      /**
       * Pulls the coroutine scope from its provider and gathers the logging interactor,
       * connectivity info, user session and event builder before calling TelemetryServiceModule.
       */
      private TelemetryReporter telemetryReporter() {
         return TelemetryServiceModule.provideTelemetryService(this.module, this.config, (CoroutineScope)this.coroutineScopeProvider.get(), this.loggingInteractor(), this.networkInfo(), this.userSession(), this.telemetryEventBuilder());
      }

      private TelephonyManager telephonyManager() {
         return TelephonyManagerModule.provideTelephonyManager(this.module, this.context);
      }

      private UserSession userSession() {
         return DeviceIdModule.provideDeviceId(this.module, this.deviceId);
      }

      /**
       * Each call runs the whole reporter build again for the given client; only the scope and
       * database come from held providers.
       */
      @Override
      public void inject(TelemetryClient client) {
         this.injectClient(client);
      }
   }
}
