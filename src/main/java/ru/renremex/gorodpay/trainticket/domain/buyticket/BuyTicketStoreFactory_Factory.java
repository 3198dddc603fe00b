/*
 * Supplies BuyTicketStoreFactory objects for Dagger from four providers: the MVIKotlin
 * StoreFactory, a SavedStateKeeper, the BuyTicketExecutor and a BuyTicketScreenModel. Unlike the
 * add-favorite-route flow, the screen model enters here rather than through the executor. Each
 * get() resolves all four providers and builds a new object.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyTicketStoreFactory_Factory implements Factory<BuyTicketStoreFactory> {
  private final Provider<StoreFactory> mviKotlinProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<BuyTicketExecutor> executorProvider;

  // Read on every get(), so each store factory carries whichever model this provider yields at
  // that call.
  private final Provider<BuyTicketScreenModel> modelProvider;

  public BuyTicketStoreFactory_Factory(Provider<StoreFactory> mviKotlinProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<BuyTicketExecutor> executorProvider,
      Provider<BuyTicketScreenModel> modelProvider) {
    this.mviKotlinProvider = mviKotlinProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public BuyTicketStoreFactory get() {
    return newInstance(mviKotlinProvider.get(), stateKeeperProvider.get(), executorProvider.get(), modelProvider.get());
  }

  public static BuyTicketStoreFactory_Factory create(Provider<StoreFactory> mviKotlinProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<BuyTicketExecutor> executorProvider,
      Provider<BuyTicketScreenModel> modelProvider) {
    return new BuyTicketStoreFactory_Factory(mviKotlinProvider, stateKeeperProvider, executorProvider, modelProvider);
  }

  public static BuyTicketStoreFactory newInstance(StoreFactory mviKotlin,
      SavedStateKeeper stateKeeper, BuyTicketExecutor executor, BuyTicketScreenModel model) {
    return new BuyTicketStoreFactory(mviKotlin, stateKeeper, executor, model);
  }
}
