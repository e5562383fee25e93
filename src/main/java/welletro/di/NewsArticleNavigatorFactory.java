/*
 * Static hook that has a WelleTroModule build the storm-centre web view client from context,
 * locale, telemetry, remote config and snackbar helper. The result is passed through e_2.f.
 */
package welletro.di;

import android.content.Context;

import app.analytics3.RemoteConfigManager;
import app.serialization.CountryResolver;
import app.startup2.SnackbarHelper;
import app.telemetry2.TelemetryReporter;
import app.ui.stormcentre.StormCentreWebViewClient;

import dagger.internal.Factory;

import js.e_2;

public abstract class NewsArticleNavigatorFactory implements Factory<StormCentreWebViewClient> {
  /**
   * Builds a new client on each call, and the module reads remote config at that moment.
   */
  public static StormCentreWebViewClient proxyProvideNewsArticleNavigator(WelleTroModule instance, Context context, CountryResolver appLocale, TelemetryReporter telemetryLogger, RemoteConfigManager remoteConfigInteractor, SnackbarHelper snackbarUtil) {
    return e_2.f(instance.provideNewsArticleNavigator(context, appLocale, telemetryLogger, remoteConfigInteractor, snackbarUtil));
  }
}
