/*
 * Supplies a kotlinx.serialization Json from AppModule.provideJson. get() delegates to the static
 * provideSettings, which passes the module's result through js.e_2.f, and because nothing is
 * cached, every get() calls the module again.
 */
package app.di5;

public final class SettingsProvider implements dagger.internal.Factory<kotlinx.serialization.json.Json> {
    private final AppModule component;

    public SettingsProvider(AppModule component) {
        this.component = component;
    }

    public static SettingsProvider create(AppModule component) {
        return new SettingsProvider(component);
    }

    public static kotlinx.serialization.json.Json provideSettings(AppModule component) {
        return js.e_2.f(component.provideJson());
    }

    @Override
    public kotlinx.serialization.json.Json get() {
        return provideSettings(component);
    }
}
