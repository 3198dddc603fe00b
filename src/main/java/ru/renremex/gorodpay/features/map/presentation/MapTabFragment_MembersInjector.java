/*
 * Supplies MapTabFragment's flowCiceroneGlobal field. injectMembers takes a
 * FlowCicerone<AppRouter> from the provider and writes it directly into the given fragment
 * instance.
 */
package ru.renremex.gorodpay.features.map.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class MapTabFragment_MembersInjector implements MembersInjector<MapTabFragment> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider;

  public MapTabFragment_MembersInjector(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    this.flowCiceroneGlobalProvider = flowCiceroneGlobalProvider;
  }

  public static MembersInjector<MapTabFragment> create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    return new MapTabFragment_MembersInjector(flowCiceroneGlobalProvider);
  }

  @Override
  public void injectMembers(MapTabFragment instance) {
    // A value is fetched from the provider on each injection, so injecting the same fragment again
    // replaces the earlier value.
    injectFlowCiceroneGlobal(instance, flowCiceroneGlobalProvider.get());
  }

  public static void injectFlowCiceroneGlobal(MapTabFragment instance,
      FlowCicerone<AppRouter> flowCiceroneGlobal) {
    // Assigns the field directly, which requires it to be accessible from this package. Any value
    // already held in the field is overwritten.
    instance.flowCiceroneGlobal = flowCiceroneGlobal;
  }
}
