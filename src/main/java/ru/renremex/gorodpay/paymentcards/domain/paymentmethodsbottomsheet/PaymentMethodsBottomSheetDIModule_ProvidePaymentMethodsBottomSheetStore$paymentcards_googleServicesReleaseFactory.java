/*
 * Supplies a PaymentMethodsBottomSheetStore to Dagger: get() pulls a
 * PaymentMethodsBottomSheetStoreFactory from its provider and hands it to the module singleton's
 * provide method, rejecting a null result.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodsBottomSheetDIModule_ProvidePaymentMethodsBottomSheetStore$paymentcards_googleServicesReleaseFactory implements Factory<PaymentMethodsBottomSheetStore> {
  /**
   * Resolved only inside get(), so the store factory is obtained when a store is requested, not
   * when this object is built.
   */
  private final Provider<PaymentMethodsBottomSheetStoreFactory> factoryProvider;

  public PaymentMethodsBottomSheetDIModule_ProvidePaymentMethodsBottomSheetStore$paymentcards_googleServicesReleaseFactory(
      Provider<PaymentMethodsBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PaymentMethodsBottomSheetStore get() {
    return providePaymentMethodsBottomSheetStore$paymentcards_googleServicesRelease(factoryProvider.get());
  }

  /**
   * Static wiring entry point that only stores the provider; no store is created until get() is
   * called.
   */
  public static PaymentMethodsBottomSheetDIModule_ProvidePaymentMethodsBottomSheetStore$paymentcards_googleServicesReleaseFactory create(
      Provider<PaymentMethodsBottomSheetStoreFactory> factoryProvider) {
    return new PaymentMethodsBottomSheetDIModule_ProvidePaymentMethodsBottomSheetStore$paymentcards_googleServicesReleaseFactory(factoryProvider);
  }

  public static PaymentMethodsBottomSheetStore providePaymentMethodsBottomSheetStore$paymentcards_googleServicesRelease(
      PaymentMethodsBottomSheetStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(PaymentMethodsBottomSheetDIModule.INSTANCE.providePaymentMethodsBottomSheetStore$paymentcards_googleServicesRelease(factory));
  }
}
