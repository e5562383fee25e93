/*
 * Adds client identification headers to every outgoing request before passing it on. It sets the
 * platform, a version string built from VersionInfo, and a normalised subsystem value. The
 * subsystem defaults to the App request source when the caller sets none or a blank one.
 */
package app.network.logging;

import com.rensavel.telemetry.schema.RequestSrc;

import kotlin.text.StringsKt;

import app.startup2.VersionInfo;

import java.io.IOException;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientHeaderInterceptor implements Interceptor {
   private final VersionInfo versionProvider;
   public static final ClientHeaderInterceptor.ClientHeaderCompanion companion = new ClientHeaderInterceptor.ClientHeaderCompanion((DefaultConstructorMarker)null);
   public ClientHeaderInterceptor(VersionInfo versionProvider) {
      super();
      this.versionProvider = versionProvider;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      // Reads any subsystem value already set on the request so it can be kept, lower-cased.
      String subsystem = chain.request().header("Rensavel-Client-Subsystem");
      // Default when the header is absent: RequestSrc.App's name lower-cased with the root locale.
      String subsystemHeader = RequestSrc.App.name().toLowerCase(Locale.ROOT);
      if(subsystem != null) {
    	  boolean isBlank = StringsKt.isBlank((CharSequence) subsystem);
          // A blank value such as "  " also falls back to App, giving "app"; "Widget" becomes
          // "widget".
          String source = isBlank ? RequestSrc.App.name() : subsystem;
          subsystemHeader = source.toLowerCase(Locale.ROOT);
      }
      
      // addHeader appends rather than replaces. Version name "5.2" with build number 40 gives
      // "5.2.40".
      Request.Builder builder = chain.request().newBuilder().addHeader("Rensavel-Client", "android").addHeader("Rensavel-Client-Version", this.versionProvider.getVersionName() + "." + this.versionProvider.getBuildNumber());
      // header() replaces the caller's subsystem value, so the request carries exactly one
      // normalised value.
      builder.header("Rensavel-Client-Subsystem", subsystemHeader);
      return chain.proceed(builder.build());
   }

   public static final class ClientHeaderCompanion {
      private ClientHeaderCompanion() {
      }

      public ClientHeaderCompanion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
