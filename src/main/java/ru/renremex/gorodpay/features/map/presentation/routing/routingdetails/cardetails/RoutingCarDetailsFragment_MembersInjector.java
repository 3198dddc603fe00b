/*
 * Fills the injectable fields of RoutingCarDetailsFragment. injectMembers takes one component
 * builder and one RoutingMapChildCicerone from its providers and writes each straight into the
 * fragment's field. The static inject methods set a single field, so each can be used on its own.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone;

public final class RoutingCarDetailsFragment_MembersInjector implements MembersInjector<RoutingCarDetailsFragment> {
  private final Provider<RoutingCarDetailsComponentBuilder> componentBuilderProvider;

  private final Provider<RoutingMapChildCicerone> childCiceroneProvider;

  public RoutingCarDetailsFragment_MembersInjector(
      Provider<RoutingCarDetailsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
  }

  public static MembersInjector<RoutingCarDetailsFragment> create(
      Provider<RoutingCarDetailsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    return new RoutingCarDetailsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider);
  }

  @Override
  public void injectMembers(RoutingCarDetailsFragment instance) {
    // Both fields are overwritten on every call, each with a value from a new get(). Calling
    // injectMembers twice therefore replaces anything the fragment held before.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
  }

  public static void injectComponentBuilder(RoutingCarDetailsFragment instance,
      RoutingCarDetailsComponentBuilder componentBuilder) {
    // This is a direct field write, so componentBuilder must stay non-private and visible from
    // this package, and the same holds for childCicerone below.
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(RoutingCarDetailsFragment instance,
      RoutingMapChildCicerone childCicerone) {
    instance.childCicerone = childCicerone;
  }
}
