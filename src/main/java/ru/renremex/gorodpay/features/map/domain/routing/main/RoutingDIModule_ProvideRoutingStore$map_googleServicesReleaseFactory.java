/*
 * Supplies the routing store to Dagger: each get() takes a RoutingStoreFactory from its provider
 * and passes it to the singleton RoutingDIModule.INSTANCE, whose provide method builds the
 * RoutingStore.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingDIModule_ProvideRoutingStore$map_googleServicesReleaseFactory implements Factory<RoutingStore> {
  private final Provider<RoutingStoreFactory> factoryProvider;

  public RoutingDIModule_ProvideRoutingStore$map_googleServicesReleaseFactory(
      Provider<RoutingStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RoutingStore get() {
    // Nothing is cached in this class, so every call fetches the factory again and asks the module
    // for a store again.
    return provideRoutingStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static RoutingDIModule_ProvideRoutingStore$map_googleServicesReleaseFactory create(
      Provider<RoutingStoreFactory> factoryProvider) {
    return new RoutingDIModule_ProvideRoutingStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static RoutingStore provideRoutingStore$map_googleServicesRelease(
      RoutingStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing store fails
    // here at injection time and not later in the code that uses it.
    return Preconditions.checkNotNullFromProvides(RoutingDIModule.INSTANCE.provideRoutingStore$map_googleServicesRelease(factory));
  }
}
