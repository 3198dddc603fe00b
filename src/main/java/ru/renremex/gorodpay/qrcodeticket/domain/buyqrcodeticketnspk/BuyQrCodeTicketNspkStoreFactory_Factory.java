/*
 * Creates BuyQrCodeTicketNspkStoreFactory objects, which the Nspk store provide factory converts
 * into stores. get() resolves a StoreFactory, a SavedStateKeeper, an Nspk executor and an Nspk
 * initial screen model, then passes them to newInstance in constructor order. The executor
 * provider is called on every get(), so each store factory gets its own executor unless that
 * binding is scoped.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyQrCodeTicketNspkStoreFactory_Factory implements Factory<BuyQrCodeTicketNspkStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<BuyQrCodeTicketNspkExecutor> executorProvider;

  /**
   * The initial model goes only to the store factory here, because the Nspk executor's factory
   * takes no screen model.
   */
  private final Provider<BuyQrCodeTicketNspkScreenModel> initialModelProvider;

  public BuyQrCodeTicketNspkStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BuyQrCodeTicketNspkExecutor> executorProvider,
      Provider<BuyQrCodeTicketNspkScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public BuyQrCodeTicketNspkStoreFactory get() {
    // Each call resolves all four providers and builds a new store factory.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static BuyQrCodeTicketNspkStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<BuyQrCodeTicketNspkExecutor> executorProvider,
      Provider<BuyQrCodeTicketNspkScreenModel> initialModelProvider) {
    return new BuyQrCodeTicketNspkStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static BuyQrCodeTicketNspkStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, BuyQrCodeTicketNspkExecutor executor,
      BuyQrCodeTicketNspkScreenModel initialModel) {
    // The argument order must match the BuyQrCodeTicketNspkStoreFactory constructor.
    return new BuyQrCodeTicketNspkStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
