/*
 * Supplies a RoutingPublicTransportDetailsStore to the Dagger graph. On each get it pulls a
 * RoutingPublicTransportDetailsStoreFactory from its provider and passes it to the provide method
 * on the module's singleton INSTANCE. It then rejects a null result.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingPublicTransportDetailsDIModule_ProvideRoutingPublicTransportDetailsStore$map_googleServicesReleaseFactory implements Factory<RoutingPublicTransportDetailsStore> {
  private final Provider<RoutingPublicTransportDetailsStoreFactory> factoryProvider;

  public RoutingPublicTransportDetailsDIModule_ProvideRoutingPublicTransportDetailsStore$map_googleServicesReleaseFactory(
      Provider<RoutingPublicTransportDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RoutingPublicTransportDetailsStore get() {
    // The factory provider is asked again on every call, so whether stores are shared depends
    // entirely on how that provider is bound.
    return provideRoutingPublicTransportDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static RoutingPublicTransportDetailsDIModule_ProvideRoutingPublicTransportDetailsStore$map_googleServicesReleaseFactory create(
      Provider<RoutingPublicTransportDetailsStoreFactory> factoryProvider) {
    return new RoutingPublicTransportDetailsDIModule_ProvideRoutingPublicTransportDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static RoutingPublicTransportDetailsStore provideRoutingPublicTransportDetailsStore$map_googleServicesRelease(
      RoutingPublicTransportDetailsStoreFactory factory) {
    // checkNotNullFromProvides throws if the module returns null, so a missing store fails here at
    // injection rather than at its first use.
    return Preconditions.checkNotNullFromProvides(RoutingPublicTransportDetailsDIModule.INSTANCE.provideRoutingPublicTransportDetailsStore$map_googleServicesRelease(factory));
  }
}
