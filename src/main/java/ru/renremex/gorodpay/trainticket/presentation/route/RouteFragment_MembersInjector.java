/*
 * Sets the componentBuilder field of RouteFragment from a Provider of RouteComponentBuilder.
 * injectMembers takes one builder from the provider and delegates to the static
 * injectComponentBuilder.
 */
package ru.renremex.gorodpay.trainticket.presentation.route;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  private final Provider<RouteComponentBuilder> componentBuilderProvider;

  public RouteFragment_MembersInjector(
      Provider<RouteComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<RouteFragment> create(
      Provider<RouteComponentBuilder> componentBuilderProvider) {
    return new RouteFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(RouteFragment instance,
      RouteComponentBuilder componentBuilder) {
    // Direct assignment that overwrites any builder already held by the fragment.
    instance.componentBuilder = componentBuilder;
  }
}
