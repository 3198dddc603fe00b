/*
 * Writes the componentBuilder and childCicerone fields of a RoutingPublicTransportDetailsFragment
 * using values from Dagger providers. injectMembers asks each provider for a value on every call
 * and stores it through the matching static setter. Each setter assigns the field directly, so
 * both fields must remain non-private and reachable from this package. The setters can also be
 * called individually when only one field needs injecting.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone;

public final class RoutingPublicTransportDetailsFragment_MembersInjector implements MembersInjector<RoutingPublicTransportDetailsFragment> {
  private final Provider<RoutingPublicTransportDetailsComponentBuilder> componentBuilderProvider;

  private final Provider<RoutingMapChildCicerone> childCiceroneProvider;

  public RoutingPublicTransportDetailsFragment_MembersInjector(
      Provider<RoutingPublicTransportDetailsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
  }

  public static MembersInjector<RoutingPublicTransportDetailsFragment> create(
      Provider<RoutingPublicTransportDetailsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    return new RoutingPublicTransportDetailsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider);
  }

  @Override
  public void injectMembers(RoutingPublicTransportDetailsFragment instance) {
    // The component builder is written before the child Cicerone. Because both providers are
    // queried on each call, injecting a fragment again may replace both fields with new values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
  }

  public static void injectComponentBuilder(RoutingPublicTransportDetailsFragment instance,
      RoutingPublicTransportDetailsComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(RoutingPublicTransportDetailsFragment instance,
      RoutingMapChildCicerone childCicerone) {
    instance.childCicerone = childCicerone;
  }
}
