/*
 * Creates AboutStoreFactory instances for the injection graph from four dependencies: a store
 * factory, a saved-state keeper, an AboutExecutor and an app state source. The constructor and
 * create only store the providers, which are resolved inside get, so building this factory does
 * not build any dependency.
 */
package ru.renremex.gorodpay.features.profile.domain.about;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;

public final class AboutStoreFactory_Factory implements Factory<AboutStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Resolved through its own provider, so a new AboutExecutor is obtained whenever get runs unless
   * that provider is scoped.
   */
  private final Provider<AboutExecutor> executorProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  public AboutStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<AboutExecutor> executorProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.appStateSourceProvider = appStateSourceProvider;
  }

  @Override
  public AboutStoreFactory get() {
    // Resolves all four providers and passes them positionally to newInstance, whose parameter
    // order matches the AboutStoreFactory constructor.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), appStateSourceProvider.get());
  }

  public static AboutStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider, Provider<AboutExecutor> executorProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    return new AboutStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, appStateSourceProvider);
  }

  public static AboutStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, AboutExecutor executor, AppStateSource appStateSource) {
    return new AboutStoreFactory(storeFactory, stateKeeper, executor, appStateSource);
  }
}
