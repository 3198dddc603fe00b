/*
 * Supplies AddFavoriteRouteStoreFactory objects for Dagger, combining the MVIKotlin StoreFactory,
 * a SavedStateKeeper and an AddFavoriteRouteExecutor. It sits between the executor factory and the
 * store-providing factory: the executor feeds this factory's output, and that output in turn feeds
 * the store provider. Every get() resolves all three providers anew and constructs a new object.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddFavoriteRouteStoreFactory_Factory implements Factory<AddFavoriteRouteStoreFactory> {
  private final Provider<StoreFactory> mviKotlinProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  // The executor comes from its own provider, so each object built here gets whatever executor
  // that provider yields at that call, fresh or shared depending on its scoping.
  private final Provider<AddFavoriteRouteExecutor> provideAddFavoriteRouteExecutorProvider;

  public AddFavoriteRouteStoreFactory_Factory(Provider<StoreFactory> mviKotlinProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AddFavoriteRouteExecutor> provideAddFavoriteRouteExecutorProvider) {
    this.mviKotlinProvider = mviKotlinProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.provideAddFavoriteRouteExecutorProvider = provideAddFavoriteRouteExecutorProvider;
  }

  @Override
  public AddFavoriteRouteStoreFactory get() {
    return newInstance(mviKotlinProvider.get(), stateKeeperProvider.get(), provideAddFavoriteRouteExecutorProvider.get());
  }

  public static AddFavoriteRouteStoreFactory_Factory create(
      Provider<StoreFactory> mviKotlinProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AddFavoriteRouteExecutor> provideAddFavoriteRouteExecutorProvider) {
    return new AddFavoriteRouteStoreFactory_Factory(mviKotlinProvider, stateKeeperProvider, provideAddFavoriteRouteExecutorProvider);
  }

  public static AddFavoriteRouteStoreFactory newInstance(StoreFactory mviKotlin,
      SavedStateKeeper stateKeeper, AddFavoriteRouteExecutor provideAddFavoriteRouteExecutor) {
    return new AddFavoriteRouteStoreFactory(mviKotlin, stateKeeper, provideAddFavoriteRouteExecutor);
  }
}
