/*
 * Fills the componentBuilder and childCicerone fields of a RoutingPedestrianDetailsFragment from
 * Dagger providers. injectMembers resolves each provider once per call and writes the values
 * through the static setters. Those setters assign the fields directly, so the fields must stay
 * non-private and visible from this package. Other code can also call a setter on its own to
 * inject just one field.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.presentation.routing.map.RoutingMapChildCicerone;

public final class RoutingPedestrianDetailsFragment_MembersInjector implements MembersInjector<RoutingPedestrianDetailsFragment> {
  private final Provider<RoutingPedestrianDetailsComponentBuilder> componentBuilderProvider;

  private final Provider<RoutingMapChildCicerone> childCiceroneProvider;

  public RoutingPedestrianDetailsFragment_MembersInjector(
      Provider<RoutingPedestrianDetailsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.childCiceroneProvider = childCiceroneProvider;
  }

  public static MembersInjector<RoutingPedestrianDetailsFragment> create(
      Provider<RoutingPedestrianDetailsComponentBuilder> componentBuilderProvider,
      Provider<RoutingMapChildCicerone> childCiceroneProvider) {
    return new RoutingPedestrianDetailsFragment_MembersInjector(componentBuilderProvider, childCiceroneProvider);
  }

  @Override
  public void injectMembers(RoutingPedestrianDetailsFragment instance) {
    // The component builder is set before the child Cicerone. Both providers are queried again on
    // every injection, so injecting the same fragment twice can replace both fields.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectChildCicerone(instance, childCiceroneProvider.get());
  }

  public static void injectComponentBuilder(RoutingPedestrianDetailsFragment instance,
      RoutingPedestrianDetailsComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectChildCicerone(RoutingPedestrianDetailsFragment instance,
      RoutingMapChildCicerone childCicerone) {
    instance.childCicerone = childCicerone;
  }
}
