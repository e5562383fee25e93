/*
 * Builds the temperature unit part of the settings screen state from the user settings, the saved
 * locations and the notifications flag. buildState makes two pairs keyed by setting type: an
 * all-locations drop-down and a per-location list of unit switches. It passes both pairs to
 * fx.a_2.d, whose PersistentMap is returned. The shared INSTANCE holds no state, so calls do not
 * affect each other.
 */
package app.settings3;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.model.BaseText;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.android.features.settings.model.UserSettingModel;
import com.rensavel.android.features.settings.model.UserSettingModelKt;
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem;

import app.settings.composables.DropDownItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class SettingItemsBuilder {
    public static final app.settings3.SettingItemsBuilder INSTANCE = new SettingItemsBuilder();
    
    private SettingItemsBuilder() {
        super();
    }
    
    // the drop-down only shows a selection when one unit is applied to all locations
    private final Pair buildAllLocationsSetting(UserSettingModel model) {
        // For example, when the unit is applied to all and Fahrenheit is stored, the selection is
        // the Fahrenheit label. When it is not applied, the selection is null whatever unit is
        // stored.
        Temperature temperatureUnit = model.isSettingsTemperatureAppliedToAll() ? model.getTemperatureUnit() : null;
        // The null check keeps getTemperatureLabel from being called with null, which its switch
        // would reject with a NullPointerException.
        BaseText.Res selected = temperatureUnit != null ? new BaseText.Res(getTemperatureLabel(temperatureUnit)) : null;
        // The two options are listed Celcius then Fahrenheit, and each one pairs its label with
        // its unit.
        return TuplesKt.to(SettingItem.SettingType.ALL_LOCATIONS,
                new SettingItem.DropDownSetting<>(selected,
                        fx.a_2.b(new DropDownItem[]{
                                new DropDownItem(new BaseText.Res(R.string.settings_celcius), Temperature.Celcius),
                                new DropDownItem(new BaseText.Res(R.string.settings_fahrenheit), Temperature.Fahrenheit)})));
    }
    
    private final Pair buildLocationUnitsSetting(List<LocationModel> locationModels, boolean showFollowMe,
            Temperature followMeTemperature) {
        ArrayList items = new ArrayList<>();
        if (showFollowMe) {
            // The follow-me row takes index -1, so it cannot clash with location indices, which
            // start at 0.
            items.add(new SettingItem.UnitSwitchSetting(-1, new BaseText.Res(R.string.follow_me), followMeTemperature));
        }
        Collection locationItems = new ArrayList<>(locationModels.size());
        int index = 0;
        for (LocationModel model : locationModels) {
            String name = model.getName();
            // A location without a name stops the whole build with a NullPointerException.
            Objects.requireNonNull(name);
            locationItems.add(new SettingItem.UnitSwitchSetting(index, new BaseText.Text(name),
                    model.getNonNullPreferredTempUnit()));
            // For example, locations A and B with showFollowMe true give the rows (-1, follow me),
            // (0, A), (1, B). With showFollowMe false they give only (0, A) and (1, B).
            index++;
        }
        items.addAll(locationItems);
        kotlinx.collections.immutable.ImmutableList unitSettings = fx.a_2.f(items);
        return TuplesKt.to(SettingItem.SettingType.LOCATIONS_UNIT_LIST, new SettingItem.LocationUnitsList(unitSettings));
    }
    
    private final int getTemperatureLabel(Temperature temperature) {
        switch (temperature) {
            case Celcius:
                return R.string.settings_celcius;
            case Fahrenheit:
                return R.string.settings_fahrenheit;
            default:
                // This is reached only by a Temperature constant other than the two handled, so
                // any new unit needs its own case here.
                throw new NoWhenBranchMatchedException();
        }
    }
    
    public final kotlinx.collections.immutable.PersistentMap buildState(com.rensavel.android.features.settings.model.UserSettingModel userSettingModel,
            java.util.List<com.rensavel.android.features.location.model.LocationModel> locationModels, boolean areNotificationsEnabled) {
        // The notifications flag is what decides whether the follow-me row appears.
        return fx.a_2.d(buildAllLocationsSetting(userSettingModel),
                buildLocationUnitsSetting(locationModels, areNotificationsEnabled,
                        UserSettingModelKt.getFollowMeTemperatureUnit(userSettingModel)));
    }
}
