/*
 * Injects two fields into a BuyTicketFragment, componentBuilder and messageProvider, each from its
 * own held provider. injectMembers resolves both providers on every call and hands the values to
 * the static setters, which can also be called on their own.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider;

public final class BuyTicketFragment_MembersInjector implements MembersInjector<BuyTicketFragment> {
  private final Provider<BuyTicketComponentBuilder> componentBuilderProvider;

  private final Provider<FragmentMessageProvider> messageProvider;

  public BuyTicketFragment_MembersInjector(
      Provider<BuyTicketComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.messageProvider = messageProvider;
  }

  public static MembersInjector<BuyTicketFragment> create(
      Provider<BuyTicketComponentBuilder> componentBuilderProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    return new BuyTicketFragment_MembersInjector(componentBuilderProvider, messageProvider);
  }

  @Override
  public void injectMembers(BuyTicketFragment instance) {
    // Fields are set in a fixed order, component builder first. Each provider is resolved once per
    // injection, so injecting again may replace both fields with new instances, depending on
    // provider scoping.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectMessageProvider(instance, messageProvider.get());
  }

  public static void injectComponentBuilder(BuyTicketFragment instance,
      BuyTicketComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectMessageProvider(BuyTicketFragment instance,
      FragmentMessageProvider messageProvider) {
    // Writes directly to the field, so messageProvider must stay non-private and visible in this
    // package.
    instance.messageProvider = messageProvider;
  }
}
