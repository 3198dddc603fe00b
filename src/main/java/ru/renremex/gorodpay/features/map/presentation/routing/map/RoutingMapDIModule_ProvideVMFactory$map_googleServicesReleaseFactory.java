/*
 * Supplies a ViewModelFactory<RoutingMapBinder> built by RoutingMapDIModule.INSTANCE. get passes
 * the Provider itself to the module without calling it, so this factory never builds a
 * RoutingMapBinder; building one is deferred to whoever calls that provider.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<RoutingMapBinder>> {
  private final Provider<RoutingMapBinder> providerProvider;

  public RoutingMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<RoutingMapBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<RoutingMapBinder> get() {
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static RoutingMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<RoutingMapBinder> providerProvider) {
    return new RoutingMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<RoutingMapBinder> provideVMFactory$map_googleServicesRelease(
      Provider<RoutingMapBinder> provider) {
    // Throws a NullPointerException right away if the module hands back null in place of a
    // factory.
    return Preconditions.checkNotNullFromProvides(RoutingMapDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(provider));
  }
}
