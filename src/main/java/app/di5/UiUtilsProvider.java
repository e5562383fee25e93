/*
 * Supplies UiUtils from AppModule.provideUiUtils. get() delegates to the static provideUiUtils,
 * which passes the module's result through js.e_2.f, and because nothing is stored, each get()
 * calls the module again.
 */
package app.di5;

import com.rensavel.android.common.util.UiUtils;

public final class UiUtilsProvider implements dagger.internal.Factory<UiUtils> {
    private final AppModule component;

    public UiUtilsProvider(AppModule component) {
        this.component = component;
    }

    public static UiUtilsProvider create(AppModule component) {
        return new UiUtilsProvider(component);
    }

    public static UiUtils provideUiUtils(AppModule component) {
        return js.e_2.f(component.provideUiUtils());
    }

    @Override
    public UiUtils get() {
        return provideUiUtils(component);
    }
}
