/*
 * Fills a TicketDetailsFragment's componentBuilder field. injectMembers takes one value from the
 * provider per call and writes it through the static injectComponentBuilder, which also accepts a
 * builder supplied directly.
 */
package ru.renremex.gorodpay.rates.presentation.ticket;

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
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TicketDetailsFragment instance,
      TicketDetailsComponentBuilder componentBuilder) {
    // Writes the field directly, so componentBuilder must not be private; a second call overwrites
    // the first builder.
    instance.componentBuilder = componentBuilder;
  }
}
