/*
 * Creates EditEmailStoreFactory instances from a store factory, a saved-state keeper, an initial
 * EditEmailScreenModel and an EditEmailExecutor. Providers are kept at construction and resolved
 * only in get, so the screen model and executor are looked up each time a factory is requested.
 */
package ru.renremex.gorodpay.features.profile.domain.email;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEmailStoreFactory_Factory implements Factory<EditEmailStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Supplies the EditEmailScreenModel passed to the store factory as initialModel; it is read once
   * per get call.
   */
  private final Provider<EditEmailScreenModel> initialModelProvider;

  private final Provider<EditEmailExecutor> executorProvider;

  public EditEmailStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EditEmailScreenModel> initialModelProvider,
      Provider<EditEmailExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EditEmailStoreFactory get() {
    // Resolves the four providers in field order and passes the values positionally to
    // newInstance.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), initialModelProvider.get(), executorProvider.get());
  }

  public static EditEmailStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EditEmailScreenModel> initialModelProvider,
      Provider<EditEmailExecutor> executorProvider) {
    return new EditEmailStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, initialModelProvider, executorProvider);
  }

  /**
   * Builds the store factory from ready instances without consulting any provider.
   */
  public static EditEmailStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, EditEmailScreenModel initialModel,
      EditEmailExecutor executor) {
    return new EditEmailStoreFactory(storeFactory, stateKeeper, initialModel, executor);
  }
}
