/*
 * Supplies a ViewModelFactory for PaymentMethodsBottomSheetBinder by delegating to the
 * provideVMFactory method of the PaymentMethodsBottomSheetDIModule singleton. Unlike the other
 * factories here, get hands over the binder Provider itself rather than a resolved binder, so
 * binder creation is left to whatever the module returns.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMethodsBottomSheetDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory implements Factory<ViewModelFactory<PaymentMethodsBottomSheetBinder>> {
  private final Provider<PaymentMethodsBottomSheetBinder> binderProvider;

  public PaymentMethodsBottomSheetDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory(
      Provider<PaymentMethodsBottomSheetBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<PaymentMethodsBottomSheetBinder> get() {
    // The Provider is passed as is and not resolved, so this call itself never builds a binder.
    return provideVMFactory$paymentcards_googleServicesRelease(binderProvider);
  }

  public static PaymentMethodsBottomSheetDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory create(
      Provider<PaymentMethodsBottomSheetBinder> binderProvider) {
    return new PaymentMethodsBottomSheetDIModule_ProvideVMFactory$paymentcards_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<PaymentMethodsBottomSheetBinder> provideVMFactory$paymentcards_googleServicesRelease(
      Provider<PaymentMethodsBottomSheetBinder> binder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(PaymentMethodsBottomSheetDIModule.INSTANCE.provideVMFactory$paymentcards_googleServicesRelease(binder));
  }
}
