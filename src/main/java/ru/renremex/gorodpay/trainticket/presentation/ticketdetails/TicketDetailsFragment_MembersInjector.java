/*
 * Fills the componentBuilder field of a TicketDetailsFragment from a provider of
 * TicketDetailsComponentBuilder. injectMembers resolves the provider and passes the result to the
 * static injectComponentBuilder.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetailsFragment_MembersInjector implements MembersInjector<TicketDetailsFragment> {
  private final Provider<TicketDetailsComponentBuilder> componentBuilderProvider;

  public TicketDetailsFragment_MembersInjector(
      Provider<TicketDetailsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TicketDetailsFragment> create(
      Provider<TicketDetailsComponentBuilder> componentBuilderProvider) {
    return new TicketDetailsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TicketDetailsFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces its
    // earlier builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TicketDetailsFragment instance,
      TicketDetailsComponentBuilder componentBuilder) {
    // Plain field assignment, so componentBuilder must be visible from this package and the
    // instance must not be null.
    instance.componentBuilder = componentBuilder;
  }
}
