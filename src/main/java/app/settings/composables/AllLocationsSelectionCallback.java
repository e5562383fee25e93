/*
 * Wraps each temperature chosen in the all-locations drop-down in a LocaleOrTemperatureChanged
 * event tagged with SettingType.ALL_LOCATIONS. It then passes that event to the one-argument
 * callback stored at construction.
 */
package app.settings.composables;

import com.rensavel.weathereyeandroid.core.setting.Temperature;
import com.rensavel.weathereyeandroid.unified.fragments.settings.SettingsEvent;
import com.rensavel.weathereyeandroid.unified.fragments.settings.model.SettingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AllLocationsSelectionCallback extends Lambda implements Function1 {
    final Function1 callback;

    AllLocationsSelectionCallback(Function1 onTemperatureChanged) {
        super(1);
        this.callback = onTemperatureChanged;
    }

    public final void selectTemperature(Temperature selectedItem) {
        // Throws on a null selection before any event is built, so the callback never receives a
        // missing temperature.
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        callback.invoke(new SettingsEvent.LocaleOrTemperatureChanged(SettingItem.SettingType.ALL_LOCATIONS, selectedItem));
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        selectTemperature((Temperature) obj);
        return Unit.INSTANCE;
    }
}
