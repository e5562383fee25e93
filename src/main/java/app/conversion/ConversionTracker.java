/*
 * Declares the conversion tracking call, which returns an Observable, along with a static helper
 * that fills in default arguments.
 */
package app.conversion;

import com.rensavel.android.features.tracking.conversion.api.models.AppConversionRequest;

import io.reactivex.Observable;

public interface ConversionTracker {
  Observable trackConversion(String appEventType, String rawDeviceId, boolean optInStatus, String appVersion, AppConversionRequest request);

  // Fills in the arguments selected by the bit mask with their defaults before delegating.
  public abstract static class TrackConversionDefaults {
    /**
     * A non-null marker throws. Bit 1 of the mask replaces appEventType with "session_start", and
     * bit 16 replaces request with a new AppConversionRequest. A mask of 17 does both, and other
     * bits change nothing.
     */
    public static Observable trackConversion(ConversionTracker conversionTracker, String appEventType, String rawDeviceId, boolean optInStatus, String appVersion, AppConversionRequest request, int mask, Object marker) {
      if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackConversion");
      if ((mask &  1) != 0) {
        appEventType = "session_start";
      }
      if ((mask & 16) != 0) {
        request = new AppConversionRequest();
      }
      return conversionTracker.trackConversion(appEventType, rawDeviceId, optInStatus, appVersion, request);
    }
  }
}
