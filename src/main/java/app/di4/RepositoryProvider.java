/*
 * Dagger factory that builds a ModelJsonParser from the JsonFormat supplied by its provider. It
 * calls the static AppModule.provideDataSource and passes the result through
 * Preconditions2.checkNotNull.
 */
package app.di4;

import ay.JsonFormat;
import app.location.background.ModelJsonParser;
import js.Preconditions2;
import yt.AccountProvider;

public final class RepositoryProvider implements dagger.internal.Factory<ModelJsonParser> {
  private final AccountProvider<JsonFormat> provider;

  public RepositoryProvider(AccountProvider<JsonFormat> provider) {
    this.provider = provider;
  }

  @Override
  public ModelJsonParser get() {
    return proxyProvideDataSource(provider.get());
  }

  public static RepositoryProvider create(AccountProvider<JsonFormat> provider) {
    return new RepositoryProvider(provider);
  }

  /** Proxies {@link AppModule#provideDataSource(JsonFormat)}. */
  public static ModelJsonParser proxyProvideDataSource(JsonFormat format) {
    return Preconditions2.checkNotNull(AppModule.provideDataSource(format));
  }
}
