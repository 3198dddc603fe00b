/*
 * Fills the injectable fields of ChangeRoutePointsFragment. injectMembers takes one component
 * builder and one RoutingMapChildCicerone from its providers and writes each directly into the
 * fragment. The static inject methods set one field each, so a single field can be set alone.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone;

public final class ChangeRoutePointsFragment_MembersInjector implements MembersInjector<ChangeRoutePointsFragment> {
  private final Provider<ChangeRoutePointsComponentBuilder> componentBuilderProvider;

  private final Provider<RoutingMapChildCicerone> childCiceroneProvider;

  public ChangeRoutePointsFragment_MembersInjector(
      Provider<ChangeRoutePointsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
  }

  public static MembersInjector<ChangeRoutePointsFragment> create(
      Provider<ChangeRoutePointsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    return new ChangeRoutePointsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider);
  }

  @Override
  public void injectMembers(ChangeRoutePointsFragment instance) {
    // Both fields are overwritten on every call, each with the result of a new get(). A repeated
    // injectMembers call therefore replaces the fragment's earlier values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
  }

  public static void injectComponentBuilder(ChangeRoutePointsFragment instance,
      ChangeRoutePointsComponentBuilder componentBuilder) {
    // This is a direct field write, so componentBuilder must stay non-private and reachable from
    // this package, and the same holds for childCicerone below.
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(ChangeRoutePointsFragment instance,
      RoutingMapChildCicerone childCicerone) {
    instance.childCicerone = childCicerone;
  }
}
