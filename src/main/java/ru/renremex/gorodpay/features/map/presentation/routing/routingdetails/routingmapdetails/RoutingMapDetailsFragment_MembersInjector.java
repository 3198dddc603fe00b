/*
 * Fills RoutingMapDetailsFragment's componentBuilder field from a provider. injectMembers fetches
 * one builder per call and delegates to the static injectComponentBuilder, which writes the field
 * directly.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutingMapDetailsFragment_MembersInjector implements MembersInjector<RoutingMapDetailsFragment> {
  private final Provider<RoutingMapDetailsComponentBuilder> componentBuilderProvider;

  public RoutingMapDetailsFragment_MembersInjector(
      Provider<RoutingMapDetailsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<RoutingMapDetailsFragment> create(
      Provider<RoutingMapDetailsComponentBuilder> componentBuilderProvider) {
    return new RoutingMapDetailsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(RoutingMapDetailsFragment instance) {
    // The provider is asked again on each injection, so injecting the same fragment twice replaces
    // its builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(RoutingMapDetailsFragment instance,
      RoutingMapDetailsComponentBuilder componentBuilder) {
    // This is a direct field write, so the field cannot be private and must be visible from this
    // package. There is no null check, and any earlier value is overwritten.
    instance.componentBuilder = componentBuilder;
  }
}
