/*
 * Fills a PurchaseSuccessFragment's componentBuilder field. injectMembers fetches one value from
 * the provider per call and stores it through the static injectComponentBuilder, which callers can
 * also use with a builder they already hold.
 */
package ru.renremex.gorodpay.rates.presentation.success;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseSuccessFragment_MembersInjector implements MembersInjector<PurchaseSuccessFragment> {
  private final Provider<PurchaseSuccessComponentBuilder> componentBuilderProvider;

  public PurchaseSuccessFragment_MembersInjector(
      Provider<PurchaseSuccessComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<PurchaseSuccessFragment> create(
      Provider<PurchaseSuccessComponentBuilder> componentBuilderProvider) {
    return new PurchaseSuccessFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(PurchaseSuccessFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(PurchaseSuccessFragment instance,
      PurchaseSuccessComponentBuilder componentBuilder) {
    // Plain field assignment, so componentBuilder cannot be private; calling again replaces the
    // earlier builder.
    instance.componentBuilder = componentBuilder;
  }
}
