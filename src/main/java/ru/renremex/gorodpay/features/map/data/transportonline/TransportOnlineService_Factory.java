/*
 * Creates TransportOnlineService for Dagger from a Moshi instance and a HubConnectionWrapper. Both
 * are held as providers and are resolved only when get is called.
 */
package ru.renremex.gorodpay.features.map.data.transportonline;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransportOnlineService_Factory implements Factory<TransportOnlineService> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<HubConnectionWrapper> hubWrapperProvider;

  public TransportOnlineService_Factory(Provider<Moshi> moshiProvider,
      Provider<HubConnectionWrapper> hubWrapperProvider) {
    this.moshiProvider = moshiProvider;
    this.hubWrapperProvider = hubWrapperProvider;
  }

  @Override
  public TransportOnlineService get() {
    // The Moshi provider is read before the hub wrapper provider, and every call yields a new
    // service built by newInstance.
    return newInstance(moshiProvider.get(), hubWrapperProvider.get());
  }

  public static TransportOnlineService_Factory create(Provider<Moshi> moshiProvider,
      Provider<HubConnectionWrapper> hubWrapperProvider) {
    return new TransportOnlineService_Factory(moshiProvider, hubWrapperProvider);
  }

  /**
   * Takes already resolved dependencies, for callers outside the provider path.
   */
  public static TransportOnlineService newInstance(Moshi moshi, HubConnectionWrapper hubWrapper) {
    return new TransportOnlineService(moshi, hubWrapper);
  }
}
