/*
 * Creates QrCodeTicketHistoryStoreFactory objects for Dagger. It resolves four providers, passes
 * the values to the constructor, and hands the result on. The inputs are the store framework's
 * StoreFactory, a SavedStateKeeper, the executor and the initial screen model. The provide method
 * in QrCodeTicketHistoryDIModule then receives this factory to build the actual store.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeTicketHistoryStoreFactory_Factory implements Factory<QrCodeTicketHistoryStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * A fresh executor is requested on every get. Each store factory therefore gets its own executor
   * unless the executor binding is scoped.
   */
  private final Provider<QrCodeTicketHistoryExecutor> executorProvider;

  private final Provider<QrCodeTicketHistoryScreenModel> initialModelProvider;

  public QrCodeTicketHistoryStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QrCodeTicketHistoryExecutor> executorProvider,
      Provider<QrCodeTicketHistoryScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public QrCodeTicketHistoryStoreFactory get() {
    // Each get resolves all four providers again and returns a new store factory, since nothing is
    // kept between calls.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static QrCodeTicketHistoryStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QrCodeTicketHistoryExecutor> executorProvider,
      Provider<QrCodeTicketHistoryScreenModel> initialModelProvider) {
    return new QrCodeTicketHistoryStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Direct construction path with already resolved arguments, in the same order as the
   * QrCodeTicketHistoryStoreFactory constructor.
   */
  public static QrCodeTicketHistoryStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, QrCodeTicketHistoryExecutor executor,
      QrCodeTicketHistoryScreenModel initialModel) {
    return new QrCodeTicketHistoryStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
