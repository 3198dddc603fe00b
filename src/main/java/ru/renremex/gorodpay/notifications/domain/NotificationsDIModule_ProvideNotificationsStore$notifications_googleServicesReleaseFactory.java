/*
 * Supplies NotificationsStore to Dagger. get() takes a NotificationsStoreFactory from its
 * provider, delegates to the singleton NotificationsDIModule.INSTANCE, and rejects a null result.
 */
package ru.renremex.gorodpay.notifications.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsDIModule_ProvideNotificationsStore$notifications_googleServicesReleaseFactory implements Factory<NotificationsStore> {
  private final Provider<NotificationsStoreFactory> factoryProvider;

  public NotificationsDIModule_ProvideNotificationsStore$notifications_googleServicesReleaseFactory(
      Provider<NotificationsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NotificationsStore get() {
    // Nothing here caches the result, so each get() resolves the factory again and calls the
    // module method again.
    return provideNotificationsStore$notifications_googleServicesRelease(factoryProvider.get());
  }

  public static NotificationsDIModule_ProvideNotificationsStore$notifications_googleServicesReleaseFactory create(
      Provider<NotificationsStoreFactory> factoryProvider) {
    return new NotificationsDIModule_ProvideNotificationsStore$notifications_googleServicesReleaseFactory(factoryProvider);
  }

  public static NotificationsStore provideNotificationsStore$notifications_googleServicesRelease(
      NotificationsStoreFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(NotificationsDIModule.INSTANCE.provideNotificationsStore$notifications_googleServicesRelease(factory));
  }
}
