/*
 * Adapts PreferencesModule.providePreferences to the Dagger Factory interface by storing the
 * module and a raw Context provider. Each get() fetches a Context, casts it and delegates to the
 * static providePreferences, which passes the module's result through js.e_2.f.
 */
package app.di5;

import android.content.Context;

public final class PreferencesProvider implements dagger.internal.Factory<com.f2prateek.rx.preferences2.RxSharedPreferences> {
    private final PreferencesModule module;
    private final javax.inject.Provider contextProvider;

    public PreferencesProvider(PreferencesModule module, javax.inject.Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesProvider create(PreferencesModule module, javax.inject.Provider contextProvider) {
        return new PreferencesProvider(module, contextProvider);
    }

    public static com.f2prateek.rx.preferences2.RxSharedPreferences providePreferences(PreferencesModule module, Context context) {
        return js.e_2.f(module.providePreferences(context));
    }

    @Override
    public com.f2prateek.rx.preferences2.RxSharedPreferences get() {
        // No result is kept, so every get() call reads the Context provider again and runs the
        // module method again. A provider that yields something other than a Context fails here
        // with ClassCastException.
        return providePreferences(module, (Context) contextProvider.get());
    }
}
