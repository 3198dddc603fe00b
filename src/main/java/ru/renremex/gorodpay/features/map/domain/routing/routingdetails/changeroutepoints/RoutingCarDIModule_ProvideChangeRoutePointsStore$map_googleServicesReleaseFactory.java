/*
 * Supplies a ChangeRoutePointsStore to Dagger by asking the INSTANCE of this package's
 * RoutingCarDIModule to build it from a ChangeRoutePointsStoreFactory. get() takes the factory
 * from its provider and delegates to the static method. That method can also be called directly
 * when a factory is already at hand.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingCarDIModule_ProvideChangeRoutePointsStore$map_googleServicesReleaseFactory implements Factory<ChangeRoutePointsStore> {
  private final Provider<ChangeRoutePointsStoreFactory> factoryProvider;

  public RoutingCarDIModule_ProvideChangeRoutePointsStore$map_googleServicesReleaseFactory(
      Provider<ChangeRoutePointsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChangeRoutePointsStore get() {
    // The factory is resolved only when a store is requested, and again on every request.
    return provideChangeRoutePointsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static RoutingCarDIModule_ProvideChangeRoutePointsStore$map_googleServicesReleaseFactory create(
      Provider<ChangeRoutePointsStoreFactory> factoryProvider) {
    return new RoutingCarDIModule_ProvideChangeRoutePointsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static ChangeRoutePointsStore provideChangeRoutePointsStore$map_googleServicesRelease(
      ChangeRoutePointsStoreFactory factory) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(RoutingCarDIModule.INSTANCE.provideChangeRoutePointsStore$map_googleServicesRelease(factory));
  }
}
