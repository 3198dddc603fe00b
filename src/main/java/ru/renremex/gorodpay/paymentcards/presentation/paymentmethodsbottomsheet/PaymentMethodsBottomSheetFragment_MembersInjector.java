/*
 * Fills the componentBuilder field of PaymentMethodsBottomSheetFragment. injectMembers asks the
 * stored provider for a PaymentMethodsBottomSheetComponentBuilder and hands it to the static
 * injectComponentBuilder, which writes the field directly. That static method can also be called
 * on its own with a builder that is already resolved.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsBottomSheetFragment_MembersInjector implements MembersInjector<PaymentMethodsBottomSheetFragment> {
  private final Provider<PaymentMethodsBottomSheetComponentBuilder> componentBuilderProvider;

  public PaymentMethodsBottomSheetFragment_MembersInjector(
      Provider<PaymentMethodsBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<PaymentMethodsBottomSheetFragment> create(
      Provider<PaymentMethodsBottomSheetComponentBuilder> componentBuilderProvider) {
    return new PaymentMethodsBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsBottomSheetFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(PaymentMethodsBottomSheetFragment instance,
      PaymentMethodsBottomSheetComponentBuilder componentBuilder) {
    // The direct write needs componentBuilder to be visible from this package, and it overwrites
    // any earlier value.
    instance.componentBuilder = componentBuilder;
  }
}
