/*
 * Injects the await-payment fragment's component builder: injectMembers takes one builder from the
 * provider and passes it to injectComponentBuilder, which assigns the fragment field.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwaitPaymentFragment_MembersInjector implements MembersInjector<AwaitPaymentFragment> {
  private final Provider<AwaitPaymentComponentBuilder> componentBuilderProvider;

  public AwaitPaymentFragment_MembersInjector(
      Provider<AwaitPaymentComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<AwaitPaymentFragment> create(
      Provider<AwaitPaymentComponentBuilder> componentBuilderProvider) {
    return new AwaitPaymentFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(AwaitPaymentFragment instance) {
    // Each call fetches a builder again, so repeated injection overwrites the previous one.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(AwaitPaymentFragment instance,
      AwaitPaymentComponentBuilder componentBuilder) {
    // The field is written directly, which requires it to be non-private.
    instance.componentBuilder = componentBuilder;
  }
}
