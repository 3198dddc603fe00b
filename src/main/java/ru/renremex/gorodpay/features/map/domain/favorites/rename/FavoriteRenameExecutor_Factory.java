/*
 * Builds FavoriteRenameExecutor instances from a DispatchersProvider. get() resolves the provider
 * and delegates to newInstance, which code outside the graph can also call directly.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRenameExecutor_Factory implements Factory<FavoriteRenameExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoriteRenameExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteRenameExecutor get() {
    // Every call creates a new executor and resolves the dispatchers provider again.
    return newInstance(dispatchersProvider.get());
  }

  public static FavoriteRenameExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new FavoriteRenameExecutor_Factory(dispatchersProvider);
  }

  public static FavoriteRenameExecutor newInstance(DispatchersProvider dispatchersProvider) {
    return new FavoriteRenameExecutor(dispatchersProvider);
  }
}
