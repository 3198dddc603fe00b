/*
 * Supplies the routing map store to Dagger. Each get() takes a RoutingMapStoreFactory from its
 * provider and passes it to the singleton RoutingMapDIModule.INSTANCE, which builds the
 * RoutingMapStore.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingMapDIModule_ProvideRoutingMapStore$map_googleServicesReleaseFactory implements Factory<RoutingMapStore> {
  private final Provider<RoutingMapStoreFactory> factoryProvider;

  public RoutingMapDIModule_ProvideRoutingMapStore$map_googleServicesReleaseFactory(
      Provider<RoutingMapStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RoutingMapStore get() {
    // No caching happens here, so each call asks for a factory again and builds through the module
    // again.
    return provideRoutingMapStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static RoutingMapDIModule_ProvideRoutingMapStore$map_googleServicesReleaseFactory create(
      Provider<RoutingMapStoreFactory> factoryProvider) {
    return new RoutingMapDIModule_ProvideRoutingMapStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static RoutingMapStore provideRoutingMapStore$map_googleServicesRelease(
      RoutingMapStoreFactory factory) {
    // A null return from the module method throws inside checkNotNullFromProvides, so the failure
    // shows up at injection time.
    return Preconditions.checkNotNullFromProvides(RoutingMapDIModule.INSTANCE.provideRoutingMapStore$map_googleServicesRelease(factory));
  }
}
