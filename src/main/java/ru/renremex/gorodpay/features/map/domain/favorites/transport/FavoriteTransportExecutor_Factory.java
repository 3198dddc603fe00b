/*
 * Creates FavoriteTransportExecutor instances, each from a DispatchersProvider obtained through
 * the injected provider. The constructor call lives in newInstance, which both get() and direct
 * callers use.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteTransportExecutor_Factory implements Factory<FavoriteTransportExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoriteTransportExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteTransportExecutor get() {
    // Every call yields a new executor with a freshly resolved dispatchers provider.
    return newInstance(dispatchersProvider.get());
  }

  public static FavoriteTransportExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoriteTransportExecutor_Factory(dispatchersProvider);
  }

  public static FavoriteTransportExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new FavoriteTransportExecutor(dispatchersProvider);
  }
}
