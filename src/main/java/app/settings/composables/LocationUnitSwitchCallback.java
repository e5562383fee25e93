/*
 * Turns each new Temperature from one location's Celsius/Fahrenheit switch into a
 * TemperatureChanged event. The event carries the index of the UnitSwitchSetting captured at
 * construction, so the receiver can tell which location row changed.
 */
package app.settings.composables;

import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.unified.fragments.settings.SettingsEvent;
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocationUnitSwitchCallback extends Lambda implements Function1 {
    final Function1 callback;
    final SettingItem.UnitSwitchSetting setting;

    LocationUnitSwitchCallback(Function1 onTemperatureChanged, SettingItem.UnitSwitchSetting unitSwitchSetting) {
        super(1);
        this.callback = onTemperatureChanged;
        this.setting = unitSwitchSetting;
    }

    public final void changeTemperature(Temperature it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The index is read from the captured setting each time the switch changes, not from the
        // temperature passed in.
        callback.invoke(new SettingsEvent.TemperatureChanged(setting.getIndex(), it));
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        changeTemperature((Temperature) obj);
        return Unit.INSTANCE;
    }
}
