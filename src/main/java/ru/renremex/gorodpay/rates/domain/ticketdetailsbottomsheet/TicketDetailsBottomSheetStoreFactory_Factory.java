/*
 * Builds TicketDetailsBottomSheetStoreFactory instances for Dagger from four dependencies: an
 * MVIKotlin StoreFactory, a SavedStateKeeper, a TicketDetailsExecutor and the initial
 * TicketDetailsBottomSheetModel. get resolves each provider and passes the values to newInstance,
 * which calls the constructor directly. create only wraps the providers and resolves none of them.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel;

public final class TicketDetailsBottomSheetStoreFactory_Factory implements Factory<TicketDetailsBottomSheetStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<TicketDetailsExecutor> executorProvider;

  /**
   * TicketDetailsExecutor_Factory also asks for the TicketDetailsBottomSheetModel type. When that
   * binding returns one instance, the store factory and its executor start from the same ticket
   * details.
   */
  private final Provider<TicketDetailsBottomSheetModel> initialModelProvider;

  public TicketDetailsBottomSheetStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<TicketDetailsExecutor> executorProvider,
      Provider<TicketDetailsBottomSheetModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TicketDetailsBottomSheetStoreFactory get() {
    // Providers are resolved in constructor order on every call. Each call builds a new store
    // factory and, unless the executor binding is scoped, a new executor too.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static TicketDetailsBottomSheetStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TicketDetailsExecutor> executorProvider,
      Provider<TicketDetailsBottomSheetModel> initialModelProvider) {
    return new TicketDetailsBottomSheetStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Static entry that skips the providers, so a component or a test can pass in values that are
   * already built.
   */
  public static TicketDetailsBottomSheetStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, TicketDetailsExecutor executor,
      TicketDetailsBottomSheetModel initialModel) {
    return new TicketDetailsBottomSheetStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
