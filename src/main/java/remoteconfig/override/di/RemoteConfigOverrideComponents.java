/*
 * Dagger-style component for the remote-config override feature. builder() collects a context and
 * the supported-config list, and build() checks both, then creates a component over a new
 * RemoteConfigOverrideModule. Private accessors chain the static factories: SharedPreferences into
 * the local store, the shared Firebase instance into the remote store, then those plus an
 * in-memory store into the resolver or override manager. The inject methods write the results into
 * the worker or the activity. Nothing is cached, so each injection builds its own objects.
 */
package remoteconfig.override.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.config2.ConfigOverrideManager;
import app.config2.ConfigRepositoryResolver;
import app.config3.RemoteConfigStore;
import app.config3.SharedPrefsConfigStore;
import config.override.ConfigOverridePresenter;
import app.remoteconfig.RemoteConfigOverrideInjector;

import com.rensavel.android.remoteconfig.view.RemoteConfigOverrideActivity;

import java.util.List;

import dagger.internal.Preconditions;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigSetter;

public abstract class RemoteConfigOverrideComponents {
    public static RemoteConfigOverrideComponent.Builder builder() {
        return new BuilderImpl();
    }

    private static final class BuilderImpl implements RemoteConfigOverrideComponent.Builder {
        private Context context;
        private List supportedConfigs;

        @Override // remoteconfig.override.di.RemoteConfigOverrideComponent.Builder
        public BuilderImpl setContext(Context context) {
            // checkNotNull rejects null here at set time, so build can only fail for a setter that
            // was never called.
            this.context = (Context) Preconditions.checkNotNull(context);
            return this;
        }

        @Override // remoteconfig.override.di.RemoteConfigOverrideComponent.Builder
        public BuilderImpl setSupportedConfigs(List supportedConfigs) {
            this.supportedConfigs = (List) Preconditions.checkNotNull(supportedConfigs);
            return this;
        }

        @Override // remoteconfig.override.di.RemoteConfigOverrideComponent.Builder
        public RemoteConfigOverrideComponent build() {
            // Fails if either setter was skipped, before any module object is created.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.supportedConfigs, List.class);
            return new ComponentImpl(new RemoteConfigOverrideModule(), this.context, this.supportedConfigs);
        }
    }

    private static final class ComponentImpl implements RemoteConfigOverrideComponent {
        private final Context context;
        private final ComponentImpl self = this;
        private final List supportedConfigs;
        private final RemoteConfigOverrideModule module;

        private ComponentImpl(RemoteConfigOverrideModule remoteConfigOverrideModule, Context context, List supportedConfigs) {
            this.module = remoteConfigOverrideModule;
            this.supportedConfigs = supportedConfigs;
            this.context = context;
        }

        private SharedPreferences sharedPreferences() {
            return SharedPreferencesFactory.provideSharedPreferences(this.module, this.context);
        }

        private SharedPrefsConfigStore localConfigRepository() {
            // Builds a new SharedPrefsConfigStore on every call, over the
            // "local-config-preferences" file opened by the module.
            return LocalConfigRepositoryFactory.provideLocalConfigRepository(this.module, sharedPreferences());
        }

        private RemoteConfigStore remoteConfigRepository() {
            // Each call wraps FirebaseRemoteConfig.getInstance() in a new RemoteConfigStore.
            return RemoteConfigRepositoryFactory.provideRemoteConfigRepository(this.module, FirebaseRemoteConfigFactory.provideFirebaseRemoteConfig(this.module));
        }

        private ConfigRepositoryResolver localConfigInteractor() {
            // The resolver and the override manager are built from separate calls, so each gets
            // its own local, remote and in-memory store objects. Only the preferences file and the
            // Firebase instance underneath are common to both.
            return ConfigInteractorFactory.provideConfigInteractor(this.module, this.supportedConfigs, localConfigRepository(), remoteConfigRepository(), DefaultConfigRepositoryFactory.provideDefaultConfigRepository(this.module));
        }

        private ConfigOverrideManager configOverrideInteractor() {
            return ConfigOverrideInteractorFactory.provideConfigOverrideInteractor(this.module, this.supportedConfigs, localConfigRepository(), remoteConfigRepository(), DefaultConfigRepositoryFactory.provideDefaultConfigRepository(this.module));
        }

        private ConfigOverridePresenter configOverrideUseCase() {
            // The presenter wraps a freshly built override manager.
            return ConfigOverrideUseCaseFactory.provideConfigOverrideUseCase(this.module, configOverrideInteractor());
        }

        @Override // remoteconfig.override.di.RemoteConfigOverrideComponent
        public void injectWorker(RemoteConfig worker) {
            injectWorkerFields(worker);
        }

        @Override // remoteconfig.override.di.RemoteConfigOverrideComponent
        public void injectActivity(RemoteConfigOverrideActivity activity) {
            injectActivityFields(activity);
        }

        private RemoteConfig injectWorkerFields(RemoteConfig instance) {
            // The worker receives the resolver through RemoteConfigSetter rather than by a direct
            // field write.
            RemoteConfigSetter.setInteractor(instance, localConfigInteractor());
            return instance;
        }

        private RemoteConfigOverrideActivity injectActivityFields(RemoteConfigOverrideActivity instance) {
            // Each activity injection gets a new presenter.
            RemoteConfigOverrideInjector.setPresenter(instance, configOverrideUseCase());
            return instance;
        }
    }
}
