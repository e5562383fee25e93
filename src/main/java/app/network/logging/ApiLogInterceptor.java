/*
 * Logs failed API calls to the crash reporter without changing the response or error. Unsuccessful
 * non-redirect responses are logged with their headers and recorded as an exception. Exceptions
 * thrown down the chain are recorded wrapped with the URL and then rethrown.
 */
package app.network.logging;

import java.io.IOException;

import app.core2.CrashlyticsErrorReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiLogInterceptor implements Interceptor {
   private final CrashlyticsErrorReporter crashReporter;
   public static final ApiLogInterceptor.ApiLogInterceptorCompanion companion = new ApiLogInterceptor.ApiLogInterceptorCompanion((DefaultConstructorMarker)null);
   public ApiLogInterceptor(CrashlyticsErrorReporter crashReporter) {
      super();
      this.crashReporter = crashReporter;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();

      try {
         Response response = chain.proceed(request);
         // Redirect codes fall outside the success range but are skipped, so only non-2xx,
         // non-redirect responses are logged.
         if (!response.isSuccessful() && !response.isRedirect()) {
            // Headers are logged first so they sit in the log just before the recorded exception.
            this.crashReporter.log("headers:\n" + response.headers());
            CrashlyticsErrorReporter reporter = this.crashReporter;
            HttpUrl url = request.url();
            int code = response.code();
            // A 404 for <url> produces "API Log:\t <url> status=404"; the response is still
            // returned to the caller unchanged.
            String message = "API Log:\t " + url + " status=" + code;
            reporter.recordException(new ApiLogException(message));
         }

         return response;
      } catch (Exception e) {
         CrashlyticsErrorReporter reporter = this.crashReporter;
         // No status exists here, so only the URL is recorded, and the original exception is kept
         // as the cause.
         String message = "API Log:\t" + request.url();
         reporter.recordException(new ApiLogException.ApiLogErrorCompanion.WrappedApiLogException(message, e));
         // Rethrown so callers still see the failure; this interceptor only observes it.
         throw e;
      }
   }

   public static final class ApiLogInterceptorCompanion {
      private ApiLogInterceptorCompanion() {
      }

      public ApiLogInterceptorCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
