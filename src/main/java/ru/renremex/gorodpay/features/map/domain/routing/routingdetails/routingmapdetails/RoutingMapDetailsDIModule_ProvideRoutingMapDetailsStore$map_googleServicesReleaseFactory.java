/*
 * Supplies a RoutingMapDetailsStore to Dagger by feeding a RoutingMapDetailsStoreFactory, taken
 * from its provider, into the provide method on the module's singleton INSTANCE. It fails fast if
 * that method returns null.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingMapDetailsDIModule_ProvideRoutingMapDetailsStore$map_googleServicesReleaseFactory implements Factory<RoutingMapDetailsStore> {
  private final Provider<RoutingMapDetailsStoreFactory> factoryProvider;

  public RoutingMapDetailsDIModule_ProvideRoutingMapDetailsStore$map_googleServicesReleaseFactory(
      Provider<RoutingMapDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RoutingMapDetailsStore get() {
    // A new factory lookup happens on every get, so sharing of stores depends on the scope of the
    // factory binding.
    return provideRoutingMapDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static RoutingMapDetailsDIModule_ProvideRoutingMapDetailsStore$map_googleServicesReleaseFactory create(
      Provider<RoutingMapDetailsStoreFactory> factoryProvider) {
    return new RoutingMapDetailsDIModule_ProvideRoutingMapDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static RoutingMapDetailsStore provideRoutingMapDetailsStore$map_googleServicesRelease(
      RoutingMapDetailsStoreFactory factory) {
    // Throws at injection time if the module yields null, instead of passing null to the screen.
    return Preconditions.checkNotNullFromProvides(RoutingMapDetailsDIModule.INSTANCE.provideRoutingMapDetailsStore$map_googleServicesRelease(factory));
  }
}
