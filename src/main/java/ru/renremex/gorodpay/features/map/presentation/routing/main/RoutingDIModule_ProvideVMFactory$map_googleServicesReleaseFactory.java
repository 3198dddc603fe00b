/*
 * Supplies a ViewModelFactory<RoutingBinder> built by RoutingDIModule.INSTANCE. Unlike the binder
 * factory, get passes the Provider itself to the module and never calls it, so no RoutingBinder is
 * built here; building one is left to whoever later calls that provider.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<RoutingBinder>> {
  private final Provider<RoutingBinder> providerProvider;

  public RoutingDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<RoutingBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<RoutingBinder> get() {
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static RoutingDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<RoutingBinder> providerProvider) {
    return new RoutingDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<RoutingBinder> provideVMFactory$map_googleServicesRelease(
      Provider<RoutingBinder> provider) {
    // Throws a NullPointerException at once if the module returns null instead of a factory.
    return Preconditions.checkNotNullFromProvides(RoutingDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(provider));
  }
}
