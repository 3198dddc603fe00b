/*
 * Supplies a RoutingMapChildCicerone by delegating to RoutingMapDIModule.INSTANCE with the
 * FlowCicerone<AppRouter> taken from its one provider. get resolves the flow cicerone on each call
 * and goes through the static provide method, so both injected and direct callers pass the same
 * null check.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class RoutingMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory implements Factory<RoutingMapChildCicerone> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneProvider;

  public RoutingMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public RoutingMapChildCicerone get() {
    return provideChildCicerone$map_googleServicesRelease(flowCiceroneProvider.get());
  }

  public static RoutingMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    return new RoutingMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(flowCiceroneProvider);
  }

  public static RoutingMapChildCicerone provideChildCicerone$map_googleServicesRelease(
      FlowCicerone<AppRouter> flowCicerone) {
    // checkNotNullFromProvides throws if the module returns null, so a broken binding fails here
    // and not later when a field is read.
    return Preconditions.checkNotNullFromProvides(RoutingMapDIModule.INSTANCE.provideChildCicerone$map_googleServicesRelease(flowCicerone));
  }
}
