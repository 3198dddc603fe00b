/*
 * Dagger factory for SearchStoreFactory. It combines an Android Context, an MVIKotlin
 * StoreFactory, a SavedStateKeeper, a SearchExecutor and the initial SearchScreenModel. get()
 * resolves all five providers and delegates to newInstance. create only wraps the providers. The
 * SearchStoreFactory produced here is the type that SearchDIModule's store factory requests before
 * it builds a SearchStore.
 */
package ru.renremex.gorodpay.features.map.domain.search;

import android.content.Context;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStoreFactory_Factory implements Factory<SearchStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Each get() obtains a SearchExecutor from this provider. The executor's own seven dependencies
   * are resolved before the store factory is constructed.
   */
  private final Provider<SearchExecutor> executorProvider;

  private final Provider<SearchScreenModel> initialModelProvider;

  public SearchStoreFactory_Factory(Provider<Context> contextProvider,
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SearchExecutor> executorProvider,
      Provider<SearchScreenModel> initialModelProvider) {
    this.contextProvider = contextProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public SearchStoreFactory get() {
    // The providers are resolved in parameter order. A failure in any of them propagates out of
    // get() before a SearchStoreFactory is created.
    return newInstance(contextProvider.get(), storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static SearchStoreFactory_Factory create(Provider<Context> contextProvider,
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SearchExecutor> executorProvider,
      Provider<SearchScreenModel> initialModelProvider) {
    return new SearchStoreFactory_Factory(contextProvider, storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Passes the values straight to the SearchStoreFactory constructor without checking them.
   */
  public static SearchStoreFactory newInstance(Context context, StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, SearchExecutor executor, SearchScreenModel initialModel) {
    return new SearchStoreFactory(context, storeFactory, stateKeeper, executor, initialModel);
  }
}
