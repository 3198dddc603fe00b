/*
 * Produces NotificationsStoreFactory objects for Dagger by combining an MVIKotlin StoreFactory, a
 * SavedStateKeeper and a NotificationsExecutor. Each is pulled from its provider when get() runs.
 */
package ru.renremex.gorodpay.notifications.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsStoreFactory_Factory implements Factory<NotificationsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * get() reads this provider on every call, so each new NotificationsStoreFactory receives
   * whatever executor the provider returns at that moment.
   */
  private final Provider<NotificationsExecutor> executorProvider;

  public NotificationsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<NotificationsExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public NotificationsStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static NotificationsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<NotificationsExecutor> executorProvider) {
    return new NotificationsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  /**
   * Constructs directly with resolved values in the order storeFactory, stateKeeper, executor,
   * with no null checks.
   */
  public static NotificationsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, NotificationsExecutor executor) {
    return new NotificationsStoreFactory(storeFactory, stateKeeper, executor);
  }
}
