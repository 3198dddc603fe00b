/*
 * Supplies a RouteStore by taking a RouteStoreFactory from its provider and passing it to the
 * provider method on RouteDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.trainticket.domain.route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDIModule_ProvideRouteStore$trainticket_googleServicesReleaseFactory implements Factory<RouteStore> {
  private final Provider<RouteStoreFactory> factoryProvider;

  public RouteDIModule_ProvideRouteStore$trainticket_googleServicesReleaseFactory(
      Provider<RouteStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RouteStore get() {
    // Resolves the factory provider on every call, so whether stores are reused depends on that
    // provider's scope.
    return provideRouteStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static RouteDIModule_ProvideRouteStore$trainticket_googleServicesReleaseFactory create(
      Provider<RouteStoreFactory> factoryProvider) {
    return new RouteDIModule_ProvideRouteStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static RouteStore provideRouteStore$trainticket_googleServicesRelease(
      RouteStoreFactory factory) {
    // Throws on a null result from the module method, so injected RouteStore values are never
    // null.
    return Preconditions.checkNotNullFromProvides(RouteDIModule.INSTANCE.provideRouteStore$trainticket_googleServicesRelease(factory));
  }
}
