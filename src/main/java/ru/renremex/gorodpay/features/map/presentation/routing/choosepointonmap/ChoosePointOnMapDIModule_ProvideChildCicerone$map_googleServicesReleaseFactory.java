/*
 * Produces a ChoosePointOnMapChildCicerone from the shared FlowCicerone<AppRouter>. get() resolves
 * the flow Cicerone, then the static provide method passes it to ChoosePointOnMapDIModule's
 * INSTANCE and rejects a null result. This class keeps nothing between calls, so whether each call
 * yields a new child depends entirely on the module method.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class ChoosePointOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory implements Factory<ChoosePointOnMapChildCicerone> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneProvider;

  public ChoosePointOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public ChoosePointOnMapChildCicerone get() {
    // Unlike the view-model factories, this dependency is resolved before delegation, so the
    // module method receives a concrete FlowCicerone.
    return provideChildCicerone$map_googleServicesRelease(flowCiceroneProvider.get());
  }

  public static ChoosePointOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    return new ChoosePointOnMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(flowCiceroneProvider);
  }

  public static ChoosePointOnMapChildCicerone provideChildCicerone$map_googleServicesRelease(
      FlowCicerone<AppRouter> flowCicerone) {
    // A null returned by the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ChoosePointOnMapDIModule.INSTANCE.provideChildCicerone$map_googleServicesRelease(flowCicerone));
  }
}
