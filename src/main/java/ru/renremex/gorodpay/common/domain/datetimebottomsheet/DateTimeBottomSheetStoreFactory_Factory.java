/*
 * Builds DateTimeBottomSheetStoreFactory objects for Dagger from five providers: a set of intent
 * executor delegates, a DispatchersProvider, an MVIKotlin StoreFactory, a SavedStateKeeper and an
 * initial DateTimeBottomSheetModel. get() resolves all five at call time and passes them to
 * newInstance(), which calls the constructor directly; create() only wraps the providers and
 * resolves nothing.
 */
package ru.renremex.gorodpay.common.domain.datetimebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.mvi.common.IntentExecutorDelegate;
import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel;

public final class DateTimeBottomSheetStoreFactory_Factory implements Factory<DateTimeBottomSheetStoreFactory> {
  /**
   * Each delegate in the set is typed on this store's Intent, State, Result and Label, so
   * delegates written for a store with other types cannot be mixed in.
   */
  private final Provider<Set<IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>>> intentDelegatesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Resolved together with the other providers on every get() call, so each factory built receives
   * the model bound at that moment.
   */
  private final Provider<DateTimeBottomSheetModel> initialModelProvider;

  public DateTimeBottomSheetStoreFactory_Factory(
      Provider<Set<IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<DateTimeBottomSheetModel> initialModelProvider) {
    this.intentDelegatesProvider = intentDelegatesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public DateTimeBottomSheetStoreFactory get() {
    // Providers are resolved in argument order on every call, so a scoped binding hands back its
    // cached value while an unscoped one yields a new object for each factory.
    return newInstance(intentDelegatesProvider.get(), dispatchersProvider.get(), storeFactoryProvider.get(), stateKeeperProvider.get(), initialModelProvider.get());
  }

  public static DateTimeBottomSheetStoreFactory_Factory create(
      Provider<Set<IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<DateTimeBottomSheetModel> initialModelProvider) {
    return new DateTimeBottomSheetStoreFactory_Factory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider, stateKeeperProvider, initialModelProvider);
  }

  /**
   * The parameters keep Provider-style names but take already resolved values; their order must
   * match the DateTimeBottomSheetStoreFactory constructor.
   */
  public static DateTimeBottomSheetStoreFactory newInstance(
      Set<IntentExecutorDelegate<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Result, DateTimeBottomSheetStore.Label>> intentDelegatesProvider,
      DispatchersProvider dispatchersProvider, StoreFactory storeFactoryProvider, SavedStateKeeper stateKeeperProvider,
      DateTimeBottomSheetModel initialModelProvider) {
    return new DateTimeBottomSheetStoreFactory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider, stateKeeperProvider, initialModelProvider);
  }
}
