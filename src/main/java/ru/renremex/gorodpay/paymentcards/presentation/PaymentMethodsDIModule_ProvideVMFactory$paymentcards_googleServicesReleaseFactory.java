/*
 * Supplies the ViewModelFactory for PaymentMethodsBinder by delegating to the
 * PaymentMethodsDIModule singleton.
 */
package ru.renremex.gorodpay.paymentcards.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodsDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory implements Factory<ViewModelFactory<PaymentMethodsBinder>> {
  private final Provider<PaymentMethodsBinder> binderProvider;

  public PaymentMethodsDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory(
      Provider<PaymentMethodsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<PaymentMethodsBinder> get() {
    // The provider itself is passed on rather than a binder, so no binder is built when the
    // ViewModelFactory is created; the module's factory can call get() later.
    return provideVMFactory$paymentcards_googleServicesRelease(binderProvider);
  }

  public static PaymentMethodsDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory create(
      Provider<PaymentMethodsBinder> binderProvider) {
    return new PaymentMethodsDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<PaymentMethodsBinder> provideVMFactory$paymentcards_googleServicesRelease(
      Provider<PaymentMethodsBinder> binderProvider) {
    // A null return from the module method becomes a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(PaymentMethodsDIModule.INSTANCE.provideVMFactory$paymentcards_googleServicesRelease(binderProvider));
  }
}
