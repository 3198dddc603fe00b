/*
 * Supplies the ViewModel factory for the await-payment binder by calling the method on
 * AwaitPaymentDIModule's INSTANCE. It hands that method the binder provider unresolved, so
 * creating binders is left to the module.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwaitPaymentDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<AwaitPaymentBinder>> {
  private final Provider<AwaitPaymentBinder> binderProvider;

  public AwaitPaymentDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<AwaitPaymentBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<AwaitPaymentBinder> get() {
    // Each get call invokes the module method again, and this class caches nothing.
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static AwaitPaymentDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<AwaitPaymentBinder> binderProvider) {
    return new AwaitPaymentDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<AwaitPaymentBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<AwaitPaymentBinder> binderProvider) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(AwaitPaymentDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider));
  }
}
