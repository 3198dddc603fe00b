/*
 * Creates BuyQrCodeTicketStoreFactory objects, which the store provide factory then turns into
 * stores. get() resolves a StoreFactory, a SavedStateKeeper, an executor and an initial screen
 * model, then passes them to newInstance in constructor order. The executor provider is called on
 * every get(), so each store factory receives its own executor unless that binding is scoped.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyQrCodeTicketStoreFactory_Factory implements Factory<BuyQrCodeTicketStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<BuyQrCodeTicketExecutor> executorProvider;

  private final Provider<BuyQrCodeTicketScreenModel> initialModelProvider;

  public BuyQrCodeTicketStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BuyQrCodeTicketExecutor> executorProvider,
      Provider<BuyQrCodeTicketScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public BuyQrCodeTicketStoreFactory get() {
    // Resolving the executor here constructs it with all of its dependencies, so a failure in any
    // of them surfaces from this call.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static BuyQrCodeTicketStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BuyQrCodeTicketExecutor> executorProvider,
      Provider<BuyQrCodeTicketScreenModel> initialModelProvider) {
    return new BuyQrCodeTicketStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static BuyQrCodeTicketStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, BuyQrCodeTicketExecutor executor,
      BuyQrCodeTicketScreenModel initialModel) {
    // The argument order must match the BuyQrCodeTicketStoreFactory constructor.
    return new BuyQrCodeTicketStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
