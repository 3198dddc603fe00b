/*
 * Supplies a RouteDetailsStore by giving a RouteDetailsStoreFactory to RouteDetailsDIModule's
 * provide method. get() resolves the factory through its Provider on each call and delegates to
 * the static method, which fails on a null store.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsDIModule_ProvideRouteDetailsStore$map_googleServicesReleaseFactory implements Factory<RouteDetailsStore> {
  /**
   * Resolved anew on every get(), so sharing of the store factory depends on that binding's scope.
   */
  private final Provider<RouteDetailsStoreFactory> factoryProvider;

  public RouteDetailsDIModule_ProvideRouteDetailsStore$map_googleServicesReleaseFactory(
      Provider<RouteDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RouteDetailsStore get() {
    // Nothing is cached, so each injection receives the module's result for that particular call.
    return provideRouteDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static RouteDetailsDIModule_ProvideRouteDetailsStore$map_googleServicesReleaseFactory create(
      Provider<RouteDetailsStoreFactory> factoryProvider) {
    return new RouteDetailsDIModule_ProvideRouteDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static RouteDetailsStore provideRouteDetailsStore$map_googleServicesRelease(
      RouteDetailsStoreFactory factory) {
    // A null store from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(RouteDetailsDIModule.INSTANCE.provideRouteDetailsStore$map_googleServicesRelease(factory));
  }
}
