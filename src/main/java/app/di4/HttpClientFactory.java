/*
 * Supplies the app's Requester. Each get pulls a Context and an OkHttpClient from its two
 * providers and hands them to the static AppModule.provideNetworkClient, so no module instance is
 * stored.
 */
package app.di4;

import android.content.Context;

import app.network.Requester;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements dagger.internal.Factory<Requester> {
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<OkHttpClient> clientProvider;

  public HttpClientFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static HttpClientFactory create(javax.inject.Provider<Context>
                                                 contextProvider,
                                         javax.inject.Provider<OkHttpClient> clientProvider) {
    return new HttpClientFactory(contextProvider, clientProvider);
  }

  public static Requester proxyProvideNetworkClient(Context
                                                            context, OkHttpClient client) {
    return js.e_2.f(AppModule.provideNetworkClient(context, client));
  }

  @Override
  public Requester get() {
    // Reads both providers on every call, context first and then client, and builds a new
    // DefaultRequester each time.
    return proxyProvideNetworkClient(contextProvider.get(),
                                     clientProvider.get());
  }
}
