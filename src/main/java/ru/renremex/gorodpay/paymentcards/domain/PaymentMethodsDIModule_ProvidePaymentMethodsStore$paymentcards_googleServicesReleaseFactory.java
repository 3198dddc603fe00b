/*
 * Supplies a PaymentMethodsStore to Dagger by delegating to the provide method on
 * PaymentMethodsDIModule.INSTANCE. Each get call takes a PaymentMethodsStoreFactory from its
 * provider and passes it through the static helper, so the module method runs again on every call.
 */
package ru.renremex.gorodpay.paymentcards.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodsDIModule_ProvidePaymentMethodsStore$paymentcards_googleServicesReleaseFactory implements Factory<PaymentMethodsStore> {
  private final Provider<PaymentMethodsStoreFactory> factoryProvider;

  public PaymentMethodsDIModule_ProvidePaymentMethodsStore$paymentcards_googleServicesReleaseFactory(
      Provider<PaymentMethodsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PaymentMethodsStore get() {
    return providePaymentMethodsStore$paymentcards_googleServicesRelease(factoryProvider.get());
  }

  public static PaymentMethodsDIModule_ProvidePaymentMethodsStore$paymentcards_googleServicesReleaseFactory create(
      Provider<PaymentMethodsStoreFactory> factoryProvider) {
    return new PaymentMethodsDIModule_ProvidePaymentMethodsStore$paymentcards_googleServicesReleaseFactory(factoryProvider);
  }

  public static PaymentMethodsStore providePaymentMethodsStore$paymentcards_googleServicesRelease(
      PaymentMethodsStoreFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // the failure shows up where the store is provided.
    return Preconditions.checkNotNullFromProvides(PaymentMethodsDIModule.INSTANCE.providePaymentMethodsStore$paymentcards_googleServicesRelease(factory));
  }
}
