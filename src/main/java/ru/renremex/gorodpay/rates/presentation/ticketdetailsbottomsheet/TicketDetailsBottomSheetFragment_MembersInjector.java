/*
 * Fills the componentBuilder field of an already created TicketDetailsBottomSheetFragment with a
 * value drawn from a provider, implementing Dagger's MembersInjector so the container can inject
 * the fragment after construction.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketDetailsBottomSheetFragment_MembersInjector implements MembersInjector<TicketDetailsBottomSheetFragment> {
  private final Provider<TicketDetailsBottomSheetComponentBuilder> componentBuilderProvider;

  public TicketDetailsBottomSheetFragment_MembersInjector(
      Provider<TicketDetailsBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TicketDetailsBottomSheetFragment> create(
      Provider<TicketDetailsBottomSheetComponentBuilder> componentBuilderProvider) {
    return new TicketDetailsBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TicketDetailsBottomSheetFragment instance) {
    // The provider is asked on every injection, so injecting the same fragment twice overwrites
    // the field with whatever the provider returns then.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TicketDetailsBottomSheetFragment instance,
      TicketDetailsBottomSheetComponentBuilder componentBuilder) {
    // Writes the field directly, so componentBuilder must stay non-private and reachable from this
    // package.
    instance.componentBuilder = componentBuilder;
  }
}
