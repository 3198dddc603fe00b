/*
 * Supplies a RoutingChildCicerone to Dagger by delegating to RoutingDIModule.INSTANCE and passing
 * it the FlowCicerone<AppRouter> from its single provider. get resolves the flow cicerone on each
 * call and routes through the static provide method, so injected and direct callers go through the
 * same null check.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class RoutingDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory implements Factory<RoutingChildCicerone> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneProvider;

  public RoutingDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public RoutingChildCicerone get() {
    return provideChildCicerone$map_googleServicesRelease(flowCiceroneProvider.get());
  }

  public static RoutingDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    return new RoutingDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(flowCiceroneProvider);
  }

  public static RoutingChildCicerone provideChildCicerone$map_googleServicesRelease(
      FlowCicerone<AppRouter> flowCicerone) {
    // checkNotNullFromProvides throws if the module method returns null, so a broken binding fails
    // here and does not leave a null field to surface later.
    return Preconditions.checkNotNullFromProvides(RoutingDIModule.INSTANCE.provideChildCicerone$map_googleServicesRelease(flowCicerone));
  }
}
