/*
 * Builds QrCodeTicketDetailsStoreFactory objects from the MVIKotlin StoreFactory, a
 * SavedStateKeeper, a QrCodeTicketDetailsExecutor and a QrCodeTicketDetailsScreenModel, each
 * resolved from its Provider when get() runs. The executor is requested through a Provider of the
 * type that QrCodeTicketDetailsExecutor_Factory produces.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeTicketDetailsStoreFactory_Factory implements Factory<QrCodeTicketDetailsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<QrCodeTicketDetailsExecutor> executorProvider;

  /**
   * The screen model has its own provider here, separate from the one the executor receives.
   * Whether the store factory and the executor see the same model object depends on how that
   * binding is scoped.
   */
  private final Provider<QrCodeTicketDetailsScreenModel> initialModelProvider;

  public QrCodeTicketDetailsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QrCodeTicketDetailsExecutor> executorProvider,
      Provider<QrCodeTicketDetailsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public QrCodeTicketDetailsStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static QrCodeTicketDetailsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QrCodeTicketDetailsExecutor> executorProvider,
      Provider<QrCodeTicketDetailsScreenModel> initialModelProvider) {
    return new QrCodeTicketDetailsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static QrCodeTicketDetailsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, QrCodeTicketDetailsExecutor executor,
      QrCodeTicketDetailsScreenModel initialModel) {
    return new QrCodeTicketDetailsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
