/*
 * Sets a location's preferred temperature and measurement-system units before it is stored. The
 * class has one private-constructor instance, but the work happens in the static method.
 */
package app.di4;

import android.content.Context;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.android.features.settings.model.UserSettingModel;

import app.settings4.UserSettingsHolder;
import app.time.CountryCodes;

public final class LocationUnitsApplier {
   public static final LocationUnitsApplier instance = new LocationUnitsApplier();

   private LocationUnitsApplier() {
   }

   public static final void applyUserUnits(Context context, UserSettingsHolder userSettingRepository, LocationModel locationModel) {
      UserSettingModel userSettings = userSettingRepository.getUserSettings();
      // When the user applies their units to all locations, their chosen units win. Otherwise
      // CountryCodes.usesUnitedStates picks Fahrenheit with Imperial, and any other case gets
      // Celcius with Metric. The model is changed in place.
      if (userSettings.isSettingsUnitAppliedToAll()) {
         locationModel.setPreferredTempUnit(userSettings.getTemperatureUnit());
         locationModel.setPreferredSystemUnit(userSettings.getSystemUnit());
      } else if (CountryCodes.usesUnitedStates(context)) {
         locationModel.setPreferredTempUnit(Temperature.Fahrenheit);
         locationModel.setPreferredSystemUnit(Unit.Imperial);
      } else {
         locationModel.setPreferredTempUnit(Temperature.Celcius);
         locationModel.setPreferredSystemUnit(Unit.Metric);
      }
   }
}
