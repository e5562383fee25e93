/*
 * Translates NotificationType values into the strings other code stores or sends: a preference
 * key, a P-prefixed notification code, and an R-prefixed code that depends on the unit system for
 * COLD, HEAT and TEMP_SWING. getTypesForPreferences filters the enum through isUserSelectable, so
 * at most three types reach preference lists. Every mapping falls back to an empty string for a
 * type its switch does not list.
 */
package app.notifications2;

import com.rensavel.android.features.cnp.model.NotificationType;
import com.rensavel.weathereyeandroid.core.setting.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationTypesKt {
   /**
    * Scans values() in declaration order, so the selectable types keep enum order in the result.
    */
   public static final List<NotificationType> getTypesForPreferences(NotificationType.Companion companion) {
      Intrinsics.checkNotNullParameter(companion, "<this>");
      NotificationType[] types = NotificationType.values();
      Collection<NotificationType> selectableTypes = new ArrayList<>();

      for (NotificationType type : types) {
         if (isUserSelectable(type)) {
            selectableTypes.add(type);
         }
      }

      return au.s_2.U0(selectableTypes);
   }

   /**
    * PSA_LEGACY and PSA map to different keys, "warning" and "weather". Any type not listed yields
    * an empty key.
    */
   public static final String getTypeKey(NotificationType type) {
      Intrinsics.checkNotNullParameter(type, "<this>");
      String key;
      switch (type) {
         case PSA_LEGACY:
            key = "warning";
            break;
         case PSA:
            key = "weather";
            break;
         case PSA_NON_WEATHER:
            key = "nonweather";
            break;
         case COLD:
            key = "cold";
            break;
         case HEAT:
            key = "heat";
            break;
         case SNOW:
            key = "snow";
            break;
         case TEMP_SWING:
            key = "temperature";
            break;
         case LIGHTNING:
            key = "lightning";
            break;
         case RAIN:
            key = "rain";
            break;
         case IMMINENT_PRECIP:
            key = "precip";
            break;
         default:
            key = "";
            break;
      }

      return key;
   }

   /**
    * This is the only filter for getTypesForPreferences, so adding a type here makes it appear in
    * that list.
    */
   public static final boolean isUserSelectable(NotificationType type) {
      Intrinsics.checkNotNullParameter(type, "<this>");
      return type == NotificationType.PSA || type == NotificationType.PSA_NON_WEATHER || type == NotificationType.IMMINENT_PRECIP;
   }

   /**
    * PSA_LEGACY, PSA_NON_WEATHER and IMMINENT_PRECIP are not listed, so they get an empty code
    * like any other unlisted value.
    */
   public static final String getNotificationCode(NotificationType type) {
      Intrinsics.checkNotNullParameter(type, "<this>");
      String code;
      switch (type) {
         case PSA:
            code = "P0001";
            break;
         case COLD:
            code = "P0006";
            break;
         case HEAT:
            code = "P0003";
            break;
         case SNOW:
            code = "P0005";
            break;
         case TEMP_SWING:
            code = "P0007";
            break;
         case LIGHTNING:
            code = "P0002";
            break;
         case RAIN:
            code = "P0004";
            break;
         default:
            code = "";
            break;
      }

      return code;
   }

   /**
    * Only COLD, HEAT and TEMP_SWING read unit: Metric picks the first code and any other Unit
    * picks the second. For example, HEAT with Metric gives R0005 and otherwise R0008. The other
    * listed types return the same code for both units.
    */
   public static final String getUnitCode(NotificationType type, Unit unit) {
      Intrinsics.checkNotNullParameter(type, "<this>");
      Intrinsics.checkNotNullParameter(unit, "unit");
      String code;
      switch (type) {
         case PSA:
            code = "R0001";
            break;
         case COLD:
            code = unit == Unit.Metric ? "R0011" : "R0016";
            break;
         case HEAT:
            code = unit == Unit.Metric ? "R0005" : "R0008";
            break;
         case SNOW:
            code = "R0025";
            break;
         case TEMP_SWING:
            code = unit == Unit.Metric ? "R0003" : "R0004";
            break;
         case LIGHTNING:
            code = "R0002";
            break;
         case RAIN:
            code = "R0017";
            break;
         default:
            code = "";
            break;
      }

      return code;
   }

   // Default-argument overload: bit 0 of the mask means the unit falls back to Metric.
   public static String getUnitCode$default(NotificationType type, Unit unit, int mask, Object marker) {
      // Other mask bits and the marker are ignored. When bit 0 is set, a passed unit is replaced,
      // so the codes returned are the Metric ones.
      if ((mask & 1) != 0) {
         unit = Unit.Metric;
      }

      return getUnitCode(type, unit);
   }
}
