/*
 * Produces the ViewModelFactory for DashboardBinder by calling provideVMFactory on
 * DashboardDIModule.INSTANCE with the binder Provider, which leaves the timing of binder
 * construction to the module. create wraps a provider, and get and the static method do the actual
 * provision.
 */
package ru.renremex.gorodpay.dashboard.presentation.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardDIModule_ProvideVMFactoryFactory implements Factory<ViewModelFactory<DashboardBinder>> {
  private final Provider<DashboardBinder> providerProvider;

  public DashboardDIModule_ProvideVMFactoryFactory(Provider<DashboardBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<DashboardBinder> get() {
    return provideVMFactory(providerProvider);
  }

  public static DashboardDIModule_ProvideVMFactoryFactory create(
      Provider<DashboardBinder> providerProvider) {
    return new DashboardDIModule_ProvideVMFactoryFactory(providerProvider);
  }

  public static ViewModelFactory<DashboardBinder> provideVMFactory(
      Provider<DashboardBinder> provider) {
    // A null from the module method raises an exception here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(DashboardDIModule.INSTANCE.provideVMFactory(provider));
  }
}
