/*
 * Static Dagger provision helper for the saver-settings intent factory. It passes the
 * power/data-saver state and SDK version provider straight to
 * WidgetModule.provideBatteryInteractor, and throws if the module returns null.
 */
package widget.di;

import app.sdk.SdkVersionProvider;
import app.startup2.NetworkPowerState;
import app.widget.SaverSettingsIntentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BatteryWidgetFactory implements Factory {
    public static SaverSettingsIntentFactory provideBatteryInteractor(WidgetModule module, NetworkPowerState batteryDataSaverUtil, SdkVersionProvider sdkVersionProvider) {
        return (SaverSettingsIntentFactory) Preconditions.checkNotNullFromProvides(module.provideBatteryInteractor(batteryDataSaverUtil, sdkVersionProvider));
    }
}
