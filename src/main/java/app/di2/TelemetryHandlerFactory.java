/*
 * Builds a DeviceInfo from a reporter, version info and UI utilities through
 * TelemetryServiceModule. The instance path holds three providers and resolves them on every
 * get(). The static proxy lets callers that already hold the three objects skip the providers.
 * Both paths end in Preconditions2.checkNotNull.
 */
package app.di2;

import com.rensavel.android.common.util.UiUtils;

import app.device.DeviceInfo;
import app.startup2.VersionInfo;
import app.telemetry6.TelemetryReporter;

import inject.Factory;
import inject.Preconditions2;

import provider.Provider;

public final class TelemetryHandlerFactory implements Factory {
   private final TelemetryServiceModule module;
   /**
    * Each provider is untyped, so get() casts its value to TelemetryReporter, VersionInfo or
    * UiUtils; a provider of the wrong type fails there with ClassCastException.
    */
   private final Provider reporterProvider;
   private final Provider versionProviderSource;
   private final Provider uiUtilsProvider;
   public TelemetryHandlerFactory(TelemetryServiceModule module, Provider reporterProvider, Provider versionProviderSource, Provider uiUtilsProvider) {
      this.module = module;
      this.reporterProvider = reporterProvider;
      this.versionProviderSource = versionProviderSource;
      this.uiUtilsProvider = uiUtilsProvider;
   }

   /**
    * Static factory that is equivalent to calling the constructor with the same four arguments.
    */
   public static TelemetryHandlerFactory create(TelemetryServiceModule module, Provider reporterProvider, Provider versionProviderSource, Provider uiUtilsProvider) {
      return new TelemetryHandlerFactory(module, reporterProvider, versionProviderSource, uiUtilsProvider);
   }

   /**
    * Shared by get() and by direct callers. The module builds a new DeviceInfo on each call, so no
    * instance is cached here.
    */
   public static DeviceInfo proxyProvideTelemetryHandler(TelemetryServiceModule module, TelemetryReporter telemetryReporter, VersionInfo versionProvider, UiUtils uiUtils) {
      return (DeviceInfo) Preconditions2.checkNotNull(module.provideTelemetryHandler(telemetryReporter, versionProvider, uiUtils));
   }

   @Override
   public DeviceInfo get() {
      // The providers are queried fresh on each call and in argument order: reporter, then
      // version, then UI utilities.
      return proxyProvideTelemetryHandler(this.module, (TelemetryReporter)this.reporterProvider.get(), (VersionInfo)this.versionProviderSource.get(), (UiUtils)this.uiUtilsProvider.get());
   }
}
