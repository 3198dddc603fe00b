/*
 * Builds EcartaNfcReaderStoreFactory objects from a StoreFactory, a SavedStateKeeper, an
 * EcartaNfcReaderExecutor and an initial EcartaNfcReaderScreenModel, each drawn from its own
 * Provider. get() resolves the four in that order and forwards them to newInstance, which calls
 * the constructor. The result is what the EcartaNfcReaderDIModule provide method receives to make
 * an EcartaNfcReaderStore. Nothing is kept between calls.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcartaNfcReaderStoreFactory_Factory implements Factory<EcartaNfcReaderStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<EcartaNfcReaderExecutor> executorProvider;

  private final Provider<EcartaNfcReaderScreenModel> initialModelProvider;

  public EcartaNfcReaderStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EcartaNfcReaderExecutor> executorProvider,
      Provider<EcartaNfcReaderScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public EcartaNfcReaderStoreFactory get() {
    // Every call asks executorProvider and initialModelProvider again, so unless those Providers
    // return a shared instance, each store factory gets its own executor and initial model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static EcartaNfcReaderStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<EcartaNfcReaderExecutor> executorProvider,
      Provider<EcartaNfcReaderScreenModel> initialModelProvider) {
    return new EcartaNfcReaderStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static EcartaNfcReaderStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, EcartaNfcReaderExecutor executor,
      EcartaNfcReaderScreenModel initialModel) {
    return new EcartaNfcReaderStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
