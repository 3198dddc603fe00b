/*
 * Sets a BankCardDetailsFragment's componentBuilder field from a provider of
 * BankCardDetailsComponentBuilder. injectMembers resolves the provider and delegates to the static
 * injectComponentBuilder.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardDetailsFragment_MembersInjector implements MembersInjector<BankCardDetailsFragment> {
  private final Provider<BankCardDetailsComponentBuilder> componentBuilderProvider;

  public BankCardDetailsFragment_MembersInjector(
      Provider<BankCardDetailsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<BankCardDetailsFragment> create(
      Provider<BankCardDetailsComponentBuilder> componentBuilderProvider) {
    return new BankCardDetailsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(BankCardDetailsFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(BankCardDetailsFragment instance,
      BankCardDetailsComponentBuilder componentBuilder) {
    // This writes the field directly, so the field must remain non-private and visible in this
    // package. A repeated injection replaces the earlier builder.
    instance.componentBuilder = componentBuilder;
  }
}
