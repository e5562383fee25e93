/*
 * Dependency-injection factory for an OnboardingModelHolder: get() takes a SharedPrefsStore from
 * the injected provider and passes it to AppModule.provideOnboardingStore, whose result is checked
 * to be non-null. The static provide method does the same step without a factory instance.
 */
package app.di4;

import account.AccountProvider;
import app.core.prefs.SharedPrefsStore;
import inject.Factory;
import inject.Preconditions2;
import onboarding2.OnboardingModelHolder;

public final class ServiceFactory implements Factory<OnboardingModelHolder> {
  private final AccountProvider provider;

  public ServiceFactory(AccountProvider provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(AccountProvider provider) {
    return new ServiceFactory(provider);
  }

  public static OnboardingModelHolder provide(SharedPrefsStore store) {
    return Preconditions2.checkNotNull(AppModule.provideOnboardingStore(store));
  }

  @Override
  public OnboardingModelHolder get() {
    return provide(provider.get());
  }
}
