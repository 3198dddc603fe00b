/*
 * Builds a QuestionsStoreFactory from a StoreFactory, a SavedStateKeeper, a QuestionsExecutor and
 * a QuestionsScreenModel used as the initial model. Unlike the other store factories here, it
 * takes its starting model as an injected dependency, so the initial screen content comes from
 * whatever the graph binds for QuestionsScreenModel. All four providers are resolved again on
 * every get.
 */
package ru.renremex.gorodpay.features.help.domain.questions;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsStoreFactory_Factory implements Factory<QuestionsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<QuestionsExecutor> executorProvider;

  /**
   * Source of the starting screen model. It is queried once per get, so an unscoped binding yields
   * a new model for every store factory built.
   */
  private final Provider<QuestionsScreenModel> initialModelProvider;

  public QuestionsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QuestionsExecutor> executorProvider,
      Provider<QuestionsScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public QuestionsStoreFactory get() {
    // The four values are passed positionally in constructor order, with the initial model last.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static QuestionsStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<QuestionsExecutor> executorProvider,
      Provider<QuestionsScreenModel> initialModelProvider) {
    return new QuestionsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static QuestionsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, QuestionsExecutor executor,
      QuestionsScreenModel initialModel) {
    return new QuestionsStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
