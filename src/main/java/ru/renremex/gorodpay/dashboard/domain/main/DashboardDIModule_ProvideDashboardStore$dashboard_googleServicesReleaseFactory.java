/*
 * Supplies a DashboardStore to Dagger. get() takes a DashboardStoreFactory from the held provider
 * and passes it to the static provide method. That method delegates to the singleton
 * DashboardDIModule.INSTANCE and rejects a null result.
 */
package ru.renremex.gorodpay.dashboard.domain.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDIModule_ProvideDashboardStore$dashboard_googleServicesReleaseFactory implements Factory<DashboardStore> {
  private final Provider<DashboardStoreFactory> factoryProvider;

  public DashboardDIModule_ProvideDashboardStore$dashboard_googleServicesReleaseFactory(
      Provider<DashboardStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DashboardStore get() {
    // Nothing is cached here, so every call asks the provider for a factory and runs the module
    // method again.
    return provideDashboardStore$dashboard_googleServicesRelease(factoryProvider.get());
  }

  public static DashboardDIModule_ProvideDashboardStore$dashboard_googleServicesReleaseFactory create(
      Provider<DashboardStoreFactory> factoryProvider) {
    return new DashboardDIModule_ProvideDashboardStore$dashboard_googleServicesReleaseFactory(factoryProvider);
  }

  public static DashboardStore provideDashboardStore$dashboard_googleServicesRelease(
      DashboardStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null store.
    return Preconditions.checkNotNullFromProvides(DashboardDIModule.INSTANCE.provideDashboardStore$dashboard_googleServicesRelease(factory));
  }
}
