/*
 * Dagger factory for WidgetWorkScheduler that keeps the module and providers for the Context and
 * the RemoteConfigManager. get resolves both providers on each call and delegates to the static
 * provideWidgetWorkManager, which calls the module and throws if it returns null. Nothing is
 * cached here, and the module constructs a new scheduler each time, so each get yields a separate
 * instance.
 */
package widget.di;

import android.content.Context;

import app.analytics3.RemoteConfigManager;
import app.widget.work.WidgetWorkScheduler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetWorkManagerFactory implements Factory {
    private final WidgetModule module;
    /**
     * Raw Provider types: get casts their results, so a provider of the wrong type fails with a
     * ClassCastException when get is called, not at construction.
     */
    private final Provider contextProvider;
    private final Provider configProvider;

    public WidgetWorkManagerFactory(
            WidgetModule widgetModule,
            Provider contextProvider,
            Provider configProvider) {
        this.module = widgetModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static creator that simply calls the constructor; it performs no null checks on its
     * arguments.
     */
    public static WidgetWorkManagerFactory create(
            WidgetModule widgetModule,
            Provider contextProvider,
            Provider configProvider) {
        return new WidgetWorkManagerFactory(widgetModule, contextProvider, configProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the context and config.
     */
    public static WidgetWorkScheduler provideWidgetWorkManager(
            WidgetModule module, 
            Context context, 
            RemoteConfigManager remoteConfigInteractor) {
        return Preconditions.checkNotNullFromProvides(module.provideWidgetWorkManager(context, remoteConfigInteractor));
    }

    /**
     * Both providers are asked anew on every call, in order: context first, then config.
     */
    @Override
    public WidgetWorkScheduler get() {
        return provideWidgetWorkManager(
                module, 
                (Context) contextProvider.get(), 
                (RemoteConfigManager) configProvider.get());
    }
}
