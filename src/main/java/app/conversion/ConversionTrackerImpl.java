/*
 * Sends conversion events to the remote tracking API and turns any failure into an ordinary
 * response. trackConversion converts the opt-in flag to 0 or 1 and adds the current time in whole
 * seconds from the TimeProvider. It then calls the API through the API's default-argument helper.
 * Because the returned Observable uses onErrorReturn, subscribers receive an AppConversionResponse
 * flagged false with an error message instead of an error signal.
 */
package app.conversion;

import app.core.TimeProvider;

import com.rensavel.android.features.tracking.conversion.api.AppConversionTrackingApi;
import com.rensavel.android.features.tracking.conversion.api.models.AppConversionRequest;
import com.rensavel.android.features.tracking.conversion.api.models.AppConversionResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.HttpException;

import io.reactivex.Observable;

public final class ConversionTrackerImpl implements ConversionTracker {

  private final TimeProvider timeProvider;
  /**
   * Prefix of every error message built by the mapper below.
   */
  private final String errorPrefix = "CONVERSION API ERROR";
  private final AppConversionTrackingApi remoteApi;

  public ConversionTrackerImpl(AppConversionTrackingApi remote, TimeProvider timeProvider) {
    Intrinsics.checkNotNullParameter(remote, "remote");
    Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
    this.remoteApi = remote;
    this.timeProvider = timeProvider;
  }

  /**
   * Bridges the lambda given to onErrorReturn to the mapper and casts its result to
   * AppConversionResponse.
   */
  private static final AppConversionResponse applyErrorMapper(Function1 mapper, Object error) {
    Intrinsics.checkNotNullParameter(mapper, "$tmp0");
    return (AppConversionResponse) mapper.invoke(error);
  }

  /**
   * Integer division truncates, so 12999 ms gives 12 seconds.
   */
  private final long currentTimeSeconds() {
    return this.timeProvider.getCurrentTimeMillis() / 1000;
  }

  @Override
  public Observable trackConversion(String appEventType, String rawDeviceId, boolean optInStatus, String appVersion, AppConversionRequest request) {
    Intrinsics.checkNotNullParameter(appEventType, "appEventType");
    Intrinsics.checkNotNullParameter(rawDeviceId, "rawDeviceId");
    Intrinsics.checkNotNullParameter(appVersion, "appVersion");
    Intrinsics.checkNotNullParameter(request, "request");
    // The remaining API parameters are passed as null together with a fixed mask.
    Observable trackConversion = AppConversionTrackingApi.TrackConversionDefaults.trackConversion$default(this.remoteApi, appEventType, rawDeviceId, BooleanConverter.toInt(optInStatus), currentTimeSeconds(), appVersion, request, null, null, null, null, null, 1984, null);
    final class ErrorResponseMapper extends Lambda implements Function1 {
      ErrorResponseMapper() {
        super(1);
      }

      public final AppConversionResponse map(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // HTTP failures include their status code: a 503 with message m gives "CONVERSION API
        // ERROR (503 : m)". Any other throwable gives "CONVERSION API ERROR (m)", and a null
        // message appears as the text null.
        if (it instanceof HttpException) {
          return new AppConversionResponse(new String[] { errorPrefix + " (" + ((HttpException) it).code() + " : " +
                  it.getMessage() + ")" }, false);
        }
        return new AppConversionResponse(new String[] { errorPrefix + " (" + it.getMessage() + ")" }, false);
      }

      @Override
      public Object invoke(Object argument) {
        return map((Throwable) argument);
      }
    }

    Function1 mapper = new ErrorResponseMapper();
    // An error from the API stream is replaced by one mapped response, after which the stream
    // completes.
    Observable onErrorReturn = trackConversion.onErrorReturn(error -> applyErrorMapper(mapper, error));
    Intrinsics.checkNotNullExpressionValue(onErrorReturn, "override fun trackConver\u2026         }\n       }\n    }");
    return onErrorReturn;
  }
}
