/*
 * Assembles an AnswersStoreFactory from a StoreFactory, a SavedStateKeeper and an AnswersExecutor.
 * The three providers are kept as given and only resolved inside get, so each call queries every
 * provider again and yields a new AnswersStoreFactory. Whether the dependencies themselves are
 * shared depends on how those providers are scoped.
 */
package ru.renremex.gorodpay.features.help.domain.answers;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswersStoreFactory_Factory implements Factory<AnswersStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<AnswersExecutor> executorProvider;

  public AnswersStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AnswersExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public AnswersStoreFactory get() {
    // Providers are resolved in the constructor's argument order: store factory, state keeper,
    // then executor.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static AnswersStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AnswersExecutor> executorProvider) {
    return new AnswersStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static AnswersStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, AnswersExecutor executor) {
    return new AnswersStoreFactory(storeFactory, stateKeeper, executor);
  }
}
