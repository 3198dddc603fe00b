/*
 * Supplies a RoutingPedestrianDetailsStore to Dagger. get() pulls a
 * RoutingPedestrianDetailsStoreFactory from its provider and passes it to the static provide
 * method, which calls RoutingPedestrianDetailsDIModule's INSTANCE and null-checks the result.
 * create() and the constructor only store the provider, so no store exists until get() is first
 * called.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingPedestrianDetailsDIModule_ProvideRoutingPedestrianDetailsStore$map_googleServicesReleaseFactory implements Factory<RoutingPedestrianDetailsStore> {
  private final Provider<RoutingPedestrianDetailsStoreFactory> factoryProvider;

  public RoutingPedestrianDetailsDIModule_ProvideRoutingPedestrianDetailsStore$map_googleServicesReleaseFactory(
      Provider<RoutingPedestrianDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RoutingPedestrianDetailsStore get() {
    // Every call runs the module method again, and this class keeps no store between calls.
    return provideRoutingPedestrianDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static RoutingPedestrianDetailsDIModule_ProvideRoutingPedestrianDetailsStore$map_googleServicesReleaseFactory create(
      Provider<RoutingPedestrianDetailsStoreFactory> factoryProvider) {
    return new RoutingPedestrianDetailsDIModule_ProvideRoutingPedestrianDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static RoutingPedestrianDetailsStore provideRoutingPedestrianDetailsStore$map_googleServicesRelease(
      RoutingPedestrianDetailsStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException on a null store, which turns a bad
    // module result into an immediate failure.
    return Preconditions.checkNotNullFromProvides(RoutingPedestrianDetailsDIModule.INSTANCE.provideRoutingPedestrianDetailsStore$map_googleServicesRelease(factory));
  }
}
