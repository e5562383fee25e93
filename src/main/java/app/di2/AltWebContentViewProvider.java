/*
 * Supplies the alternate external-URL web view client. It asks WebContentModule for the variant
 * built with 112, passing the telemetry logger and snackbar helper through, and runs the result
 * through Preconditions2.checkNotNull before casting.
 */
package app.di2;

import com.rensavel.android.common.webcontent.view.ExternalUrlWebViewClient;

import app.startup2.SnackbarHelper;
import app.telemetry2.TelemetryLogger;

import inject.Factory;
import inject.Preconditions2;

public abstract class AltWebContentViewProvider implements Factory {
   public static ExternalUrlWebViewClient provideAltWebContentView(WebContentModule module, TelemetryLogger telemetryLogger, SnackbarHelper snackbarUtil) {
      return (ExternalUrlWebViewClient) Preconditions2.checkNotNull(module.provideAltWebContentView(telemetryLogger, snackbarUtil));
   }
}
