/*
 * Fills the componentBuilder field of a BuyQrCodeTicketNspkFragment from a Provider of
 * BuyQrCodeTicketNspkComponentBuilder. injectMembers takes one builder from the provider and hands
 * it to the static injectComponentBuilder, which does the assignment.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyQrCodeTicketNspkFragment_MembersInjector implements MembersInjector<BuyQrCodeTicketNspkFragment> {
  private final Provider<BuyQrCodeTicketNspkComponentBuilder> componentBuilderProvider;

  public BuyQrCodeTicketNspkFragment_MembersInjector(
      Provider<BuyQrCodeTicketNspkComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<BuyQrCodeTicketNspkFragment> create(
      Provider<BuyQrCodeTicketNspkComponentBuilder> componentBuilderProvider) {
    return new BuyQrCodeTicketNspkFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(BuyQrCodeTicketNspkFragment instance) {
    // A builder is fetched on each call, so injecting the same fragment twice replaces the earlier
    // builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(BuyQrCodeTicketNspkFragment instance,
      BuyQrCodeTicketNspkComponentBuilder componentBuilder) {
    // Assigning directly requires the fragment's field to be visible from this package, so it
    // cannot be private.
    instance.componentBuilder = componentBuilder;
  }
}
