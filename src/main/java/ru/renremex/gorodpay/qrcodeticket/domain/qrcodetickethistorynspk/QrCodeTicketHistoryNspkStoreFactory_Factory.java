/*
 * Creates QrCodeTicketHistoryNspkStoreFactory objects for Dagger from three providers:
 * StoreFactory, SavedStateKeeper and the NSPK executor. Unlike the non-NSPK store factory it takes
 * no initial screen model. The NSPK module's provide method receives the result to build the
 * store.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeTicketHistoryNspkStoreFactory_Factory implements Factory<QrCodeTicketHistoryNspkStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * A new executor is requested on every get. Each store factory therefore gets its own executor
   * unless that binding is scoped.
   */
  private final Provider<QrCodeTicketHistoryNspkExecutor> executorProvider;

  public QrCodeTicketHistoryNspkStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QrCodeTicketHistoryNspkExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public QrCodeTicketHistoryNspkStoreFactory get() {
    // All three providers are resolved again on each call, producing a new store factory every
    // time.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static QrCodeTicketHistoryNspkStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QrCodeTicketHistoryNspkExecutor> executorProvider) {
    return new QrCodeTicketHistoryNspkStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Direct construction path whose argument order matches the QrCodeTicketHistoryNspkStoreFactory
   * constructor.
   */
  public static QrCodeTicketHistoryNspkStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, QrCodeTicketHistoryNspkExecutor executor) {
    return new QrCodeTicketHistoryNspkStoreFactory(storeFactory, stateKeeper, executor);
  }
}
