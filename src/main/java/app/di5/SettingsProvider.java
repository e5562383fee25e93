package app.di5;

/**
 * Holds the component so that get() and the static path build the value the same way.
 */
public final class SettingsProvider implements js.c_2<ay.a_2> {
    private final AppModule component;

    public SettingsProvider(AppModule component) {
        this.component = component;
    }

    public static SettingsProvider create(AppModule component) {
        return new SettingsProvider(component);
    }

    /**
     * Delegates to provideJson, so this settings value comes from the component's JSON provision.
     */
    public static ay.a_2 provideSettings(AppModule component) {
        return js.e_2.f(component.provideJson());
    }

    @Override
    public ay.a_2 get() {
        return provideSettings(component);
    }
}
