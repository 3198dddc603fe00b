/*
 * Supplies a RoutingCarDetailsStore to Dagger by asking RoutingCarDIModule's INSTANCE to build it
 * from a RoutingCarDetailsStoreFactory. get() resolves the factory from its provider and hands it
 * to the static method, which rejects a null result.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingCarDIModule_ProvideRoutingCarDetailsStore$map_googleServicesReleaseFactory implements Factory<RoutingCarDetailsStore> {
  private final Provider<RoutingCarDetailsStoreFactory> factoryProvider;

  public RoutingCarDIModule_ProvideRoutingCarDetailsStore$map_googleServicesReleaseFactory(
      Provider<RoutingCarDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RoutingCarDetailsStore get() {
    // Each call asks the provider again and builds a store, because this class caches nothing
    // between calls.
    return provideRoutingCarDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static RoutingCarDIModule_ProvideRoutingCarDetailsStore$map_googleServicesReleaseFactory create(
      Provider<RoutingCarDetailsStoreFactory> factoryProvider) {
    return new RoutingCarDIModule_ProvideRoutingCarDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static RoutingCarDetailsStore provideRoutingCarDetailsStore$map_googleServicesRelease(
      RoutingCarDetailsStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(RoutingCarDIModule.INSTANCE.provideRoutingCarDetailsStore$map_googleServicesRelease(factory));
  }
}
