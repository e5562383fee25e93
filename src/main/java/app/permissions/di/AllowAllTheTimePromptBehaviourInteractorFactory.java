/*
 * Dagger factory for AllowAllTheTimePromptBehaviour. The constructor stores the module and six
 * providers. get() asks each provider for a value and passes them to the static proxy, which calls
 * PermissionsModule.provideAllowAllTheTimePromptBehaviourInteractor and null-checks its result.
 * create and the proxy are static, so the factory or the behaviour itself can be obtained without
 * an existing factory instance.
 */
package app.permissions.di;

import android.content.Context;

import app.core.prefs.SharedPrefsStore;
import app.followme.FollowMeManager;
import app.permissions.domain.AllowAllTheTimePromptBehaviour;
import app.permissions.domain.PermissionLabelProvider;
import app.analytics3.RemoteConfigManager;
import app.nortato.NortaToTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AllowAllTheTimePromptBehaviourInteractorFactory implements Factory<AllowAllTheTimePromptBehaviour> {
  /**
   * The module does the construction; the factory only gathers its arguments.
   */
  private final PermissionsModule module;

  private final Provider<SharedPrefsStore> sharedPreferencesProvider;

  private final Provider<FollowMeManager> followMeManagerProvider;

  private final Provider<PermissionLabelProvider> permissionLabelProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigManager> remoteConfigInteractorProvider;

  private final Provider<NortaToTracker> nortaToInteractorProvider;

  public AllowAllTheTimePromptBehaviourInteractorFactory(PermissionsModule module,
      Provider<SharedPrefsStore> sharedPreferencesProvider,
      Provider<FollowMeManager> followMeManagerProvider,
      Provider<PermissionLabelProvider> permissionLabelProviderProvider,
      Provider<Context> contextProvider,
      Provider<RemoteConfigManager> remoteConfigInteractorProvider,
      Provider<NortaToTracker> nortaToInteractorProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.followMeManagerProvider = followMeManagerProvider;
    this.permissionLabelProviderProvider = permissionLabelProviderProvider;
    this.contextProvider = contextProvider;
    this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
    this.nortaToInteractorProvider = nortaToInteractorProvider;
  }

  @Override
  public AllowAllTheTimePromptBehaviour get() {
    // Every call resolves all six providers again, so whether dependencies are shared between
    // results depends on the providers' own scoping.
    return proxyProvideAllowAllTheTimePromptBehaviourInteractor(module, sharedPreferencesProvider.get(), followMeManagerProvider.get(), permissionLabelProviderProvider.get(), contextProvider.get(), remoteConfigInteractorProvider.get(), nortaToInteractorProvider.get());
  }

  /**
   * Same as the constructor. The arguments are stored, not resolved, so no provider is called
   * until get().
   */
  public static AllowAllTheTimePromptBehaviourInteractorFactory create(PermissionsModule module,
      Provider<SharedPrefsStore> sharedPreferencesProvider,
      Provider<FollowMeManager> followMeManagerProvider,
      Provider<PermissionLabelProvider> permissionLabelProviderProvider,
      Provider<Context> contextProvider,
      Provider<RemoteConfigManager> remoteConfigInteractorProvider,
      Provider<NortaToTracker> nortaToInteractorProvider) {
    return new AllowAllTheTimePromptBehaviourInteractorFactory(module, sharedPreferencesProvider, followMeManagerProvider, permissionLabelProviderProvider, contextProvider, remoteConfigInteractorProvider, nortaToInteractorProvider);
  }

  /**
   * The arguments go to the module method in the order received, and the module null-checks each
   * one before construction.
   */
  public static AllowAllTheTimePromptBehaviour proxyProvideAllowAllTheTimePromptBehaviourInteractor(
      PermissionsModule instance, SharedPrefsStore sharedPreferences,
      FollowMeManager followMeManager, PermissionLabelProvider permissionLabelProvider,
      Context context, RemoteConfigManager remoteConfigInteractor,
      NortaToTracker nortaToInteractor) {
    // checkNotNullFromProvides throws if the module returns null, so a null behaviour fails here
    // rather than inside a later consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAllowAllTheTimePromptBehaviourInteractor(sharedPreferences, followMeManager, permissionLabelProvider, context, remoteConfigInteractor, nortaToInteractor));
  }
}
