/*
 * Dagger factory for AllowAllTheTimePromptPresenter. get() takes a behaviour and a
 * LocationPermissionPresenter from its two providers and passes them through the static proxy to
 * PermissionsModule.provideAllowAllTheTimePromptPresenter, whose result is null-checked.
 */
package app.permissions.di;

import app.permissions.domain.AllowAllTheTimePromptBehaviour;
import permission.prompt.AllowAllTheTimePromptPresenter;
import permission.prompt.LocationPermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AllowAllTheTimePromptPresenterFactory implements Factory<AllowAllTheTimePromptPresenter> {
  private final PermissionsModule module;

  /**
   * Each get() call reads a fresh value from this provider, so whether presenters share one
   * behaviour depends on its scoping.
   */
  private final Provider<AllowAllTheTimePromptBehaviour> allowAllTheTimePromptBehaviourInteractorProvider;

  private final Provider<LocationPermissionPresenter> locationPermissionPresenterProvider;

  public AllowAllTheTimePromptPresenterFactory(PermissionsModule module,
      Provider<AllowAllTheTimePromptBehaviour> allowAllTheTimePromptBehaviourInteractorProvider,
      Provider<LocationPermissionPresenter> locationPermissionPresenterProvider) {
    this.module = module;
    this.allowAllTheTimePromptBehaviourInteractorProvider = allowAllTheTimePromptBehaviourInteractorProvider;
    this.locationPermissionPresenterProvider = locationPermissionPresenterProvider;
  }

  @Override
  public AllowAllTheTimePromptPresenter get() {
    // Both providers are resolved on every call, and the module method builds a new presenter each
    // time.
    return proxyProvideAllowAllTheTimePromptPresenter(module, allowAllTheTimePromptBehaviourInteractorProvider.get(), locationPermissionPresenterProvider.get());
  }

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public static AllowAllTheTimePromptPresenterFactory create(PermissionsModule module,
      Provider<AllowAllTheTimePromptBehaviour> allowAllTheTimePromptBehaviourInteractorProvider,
      Provider<LocationPermissionPresenter> locationPermissionPresenterProvider) {
    return new AllowAllTheTimePromptPresenterFactory(module, allowAllTheTimePromptBehaviourInteractorProvider, locationPermissionPresenterProvider);
  }

  public static AllowAllTheTimePromptPresenter proxyProvideAllowAllTheTimePromptPresenter(
      PermissionsModule instance, AllowAllTheTimePromptBehaviour allowAllTheTimePromptBehaviourInteractor,
      LocationPermissionPresenter locationPermissionPresenter) {
    // A null return from the module throws here via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideAllowAllTheTimePromptPresenter(allowAllTheTimePromptBehaviourInteractor, locationPermissionPresenter));
  }
}
