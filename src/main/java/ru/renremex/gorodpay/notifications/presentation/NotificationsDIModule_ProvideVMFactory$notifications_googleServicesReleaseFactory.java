/*
 * Dagger factory that exposes a ViewModelFactory for NotificationsBinder by delegating to
 * NotificationsDIModule.INSTANCE. It passes the Provider itself rather than a resolved binder, so
 * the module-built factory can obtain binders later, as often as it asks.
 */
package ru.renremex.gorodpay.notifications.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsDIModule_ProvideVMFactory$notifications_googleServicesReleaseFactory implements Factory<ViewModelFactory<NotificationsBinder>> {
  private final Provider<NotificationsBinder> providerProvider;

  public NotificationsDIModule_ProvideVMFactory$notifications_googleServicesReleaseFactory(
      Provider<NotificationsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<NotificationsBinder> get() {
    // The provider is handed over unresolved, so no binder is built until the returned factory
    // requests one.
    return provideVMFactory$notifications_googleServicesRelease(providerProvider);
  }

  public static NotificationsDIModule_ProvideVMFactory$notifications_googleServicesReleaseFactory create(
      Provider<NotificationsBinder> providerProvider) {
    return new NotificationsDIModule_ProvideVMFactory$notifications_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<NotificationsBinder> provideVMFactory$notifications_googleServicesRelease(
      Provider<NotificationsBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(NotificationsDIModule.INSTANCE.provideVMFactory$notifications_googleServicesRelease(provider));
  }
}
