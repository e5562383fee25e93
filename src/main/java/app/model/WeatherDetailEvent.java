/*
 * Immutable value event for a weather detail action. It holds an event type, a hub context
 * matcher, a tracking flag, a period position and an optional list of insight texts, and equality
 * and hashing cover all five. The mask constructor can give defaults to the last three only
 * (false, 0 and null), so the type and hub context must always be passed. The Companion holds no
 * state or methods.
 */
package app.model;

import app.text.IgnoreCaseMatcher;

import com.rensavel.weathereyeandroid.unified.model.weatherdetail.WeatherDetailEventType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherDetailEvent {
   /**
    * Created once when the class loads.
    */
   public static final WeatherDetailEvent.Companion Companion = new WeatherDetailEvent.Companion((DefaultConstructorMarker)null);
   private final WeatherDetailEventType weatherDetailEventType;
   private final IgnoreCaseMatcher hubContext;
   private final boolean shouldTrack;
   private final int periodPosition;
   /**
    * This raw List may be null, and both hashCode and equals handle null for it.
    */
   private final List weatherInsightTexts;

   public WeatherDetailEvent(WeatherDetailEventType weatherDetailEventType, IgnoreCaseMatcher hubContext, boolean shouldTrack, int periodPosition, List weatherInsightTexts) {
      this.weatherDetailEventType = weatherDetailEventType;
      this.hubContext = hubContext;
      this.shouldTrack = shouldTrack;
      this.periodPosition = periodPosition;
      this.weatherInsightTexts = weatherInsightTexts;
   }

   // Default-argument constructor: each set bit of mask replaces that argument with its default.
   public WeatherDetailEvent(WeatherDetailEventType weatherDetailEventType, IgnoreCaseMatcher hubContext, boolean shouldTrack, int periodPosition, List weatherInsightTexts, int mask, DefaultConstructorMarker marker) {
      // Bits 4, 8 and 16 match the third, fourth and fifth parameters. For example, mask 12 (4 +
      // 8) gives shouldTrack false and periodPosition 0 but keeps the given insight texts.
      this(weatherDetailEventType, hubContext, (mask & 4) != 0 ? false : shouldTrack, (mask & 8) != 0 ? 0 : periodPosition, (mask & 16) != 0 ? null : weatherInsightTexts);
   }

   public final int getPeriodPosition() {
      return this.periodPosition;
   }

   public final WeatherDetailEventType getWeatherDetailEventType() {
      return this.weatherDetailEventType;
   }

   public final List getWeatherInsightTexts() {
      return this.weatherInsightTexts;
   }

   public String toString() {
      WeatherDetailEventType weatherDetailEventType = this.weatherDetailEventType;
      IgnoreCaseMatcher hubContext = this.hubContext;
      boolean shouldTrack = this.shouldTrack;
      int periodPosition = this.periodPosition;
      List weatherInsightTexts = this.weatherInsightTexts;
      return "WeatherDetailEvent(weatherDetailEventType=" + weatherDetailEventType + ", hubContext=" + hubContext + ", shouldTrack=" + shouldTrack + ", periodPosition=" + periodPosition + ", weatherInsightTexts=" + weatherInsightTexts + ")";
   }

   public int hashCode() {
      // The type and hub context are dereferenced directly, so hashing needs both to be non-null.
      int typeHash = this.weatherDetailEventType.hashCode();
      int hubContextHash = this.hubContext.hashCode();
      int trackHash = this.shouldTrack ? 1 : 0;
      if (trackHash != 0) {
         trackHash = 1;
      }

      // For example, with typeHash t, hubContextHash h, shouldTrack true and position 2, this
      // gives (((t*31 + h)*31 + 1)*31 + 2)*31, and the list's hash is added after.
      int result = ((((typeHash * 31 + hubContextHash) * 31 + trackHash) * 31 + this.periodPosition) * 31);
      List weatherInsightTexts = this.weatherInsightTexts;
      return result + (weatherInsightTexts == null ? 0 : weatherInsightTexts.hashCode());
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeatherDetailEvent)) {
         return false;
      } else {
         WeatherDetailEvent otherEvent = (WeatherDetailEvent)other;
         // Event types are compared with ==, by reference.
         if (this.weatherDetailEventType != otherEvent.weatherDetailEventType) {
            return false;
         } else if (!Intrinsics.areEqual(this.hubContext, otherEvent.hubContext)) {
            return false;
         } else if (this.shouldTrack != otherEvent.shouldTrack) {
            return false;
         } else if (this.periodPosition != otherEvent.periodPosition) {
            return false;
         } else if (!Intrinsics.areEqual(this.weatherInsightTexts, otherEvent.weatherInsightTexts)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Only delegates to the private constructor, and the marker is not used.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
