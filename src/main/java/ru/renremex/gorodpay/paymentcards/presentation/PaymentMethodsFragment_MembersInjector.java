/*
 * Fills a PaymentMethodsFragment's componentBuilder field from a provider when injectMembers is
 * called.
 */
package ru.renremex.gorodpay.paymentcards.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<PaymentMethodsComponentBuilder> componentBuilderProvider;

  public PaymentMethodsFragment_MembersInjector(
      Provider<PaymentMethodsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<PaymentMethodsFragment> create(
      Provider<PaymentMethodsComponentBuilder> componentBuilderProvider) {
    return new PaymentMethodsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    // A builder is fetched from the provider on each injection, so injecting the same fragment
    // again replaces the earlier value.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(PaymentMethodsFragment instance,
      PaymentMethodsComponentBuilder componentBuilder) {
    // The field is assigned directly, so the fragment's componentBuilder field must stay
    // non-private.
    instance.componentBuilder = componentBuilder;
  }
}
