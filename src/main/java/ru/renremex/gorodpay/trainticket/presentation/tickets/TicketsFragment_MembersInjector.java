/*
 * Sets the componentBuilder field of a TicketsFragment from a provider of TicketsComponentBuilder.
 * injectMembers resolves the provider and delegates to injectComponentBuilder.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  private final Provider<TicketsComponentBuilder> componentBuilderProvider;

  public TicketsFragment_MembersInjector(
      Provider<TicketsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TicketsFragment> create(
      Provider<TicketsComponentBuilder> componentBuilderProvider) {
    return new TicketsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    // The provider is queried on every call, so reinjecting a fragment overwrites its builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TicketsFragment instance,
      TicketsComponentBuilder componentBuilder) {
    // Assigns the field directly, so it must be visible from this package and instance must not be
    // null.
    instance.componentBuilder = componentBuilder;
  }
}
