/*
 * Builds a BugFrontendDataSource by calling provideBugReportFrontEndContentRepository on the given
 * module, then passes the result through Preconditions.f before returning it.
 */
package bugreport;

import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;

import app.bugdata.BugFrontendDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BugReportFrontEndContentRepositoryFactory implements Factory<BugFrontendDataSource> {

  public static BugFrontendDataSource proxyCreate(
      BugReportModule instance, DiadStaticContentAPI bugsFrontEndContentApi) {
    return Preconditions.<BugFrontendDataSource>f(
    instance.provideBugReportFrontEndContentRepository(bugsFrontEndContentApi));
  }
}
