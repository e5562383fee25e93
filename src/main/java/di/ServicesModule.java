/*
 * Singleton module whose methods construct the model, SunBindings and DayLabelBinder from the
 * given dependencies. The repository and view-state methods throw on a null argument before
 * constructing, and every call returns a new object.
 */
package di;

import app.core.TimeProvider;
import app.observation.ui.DayLabelBinder;
import app.observation.ui.SunBindings;
import app.serialization.CountryResolver;

import appmodel.AppModel;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesModule {
    public static final ServicesModule INSTANCE = new ServicesModule();
    private ServicesModule() {
    }

    public final AppModel provideModel() {
        return new AppModel();
    }

    public final SunBindings provideRepository(CountryResolver appLocale, TimeProvider timeProvider) {
        // Each check throws with the parameter name in its message.
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");

        return new SunBindings(appLocale, timeProvider);
    }

    public final DayLabelBinder provideViewState(CountryResolver appLocale) {
        Intrinsics.checkNotNullParameter(appLocale, "appLocale");

        return new DayLabelBinder(appLocale);
    }
}
