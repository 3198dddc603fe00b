/*
 * Supplies a ViewModelFactory for PurchaseSuccessBinder by passing the binder provider to
 * PurchaseSuccessDIModule.INSTANCE. Handing over the provider, not an instance, lets the returned
 * factory build binders whenever it needs one instead of at get() time.
 */
package ru.renremex.gorodpay.rates.presentation.success;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseSuccessDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory implements Factory<ViewModelFactory<PurchaseSuccessBinder>> {
  private final Provider<PurchaseSuccessBinder> providerProvider;

  public PurchaseSuccessDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(
      Provider<PurchaseSuccessBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<PurchaseSuccessBinder> get() {
    return provideVMFactory$rates_googleServicesRelease(providerProvider);
  }

  public static PurchaseSuccessDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory create(
      Provider<PurchaseSuccessBinder> providerProvider) {
    return new PurchaseSuccessDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<PurchaseSuccessBinder> provideVMFactory$rates_googleServicesRelease(
      Provider<PurchaseSuccessBinder> provider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a null factory is never handed on.
    return Preconditions.checkNotNullFromProvides(PurchaseSuccessDIModule.INSTANCE.provideVMFactory$rates_googleServicesRelease(provider));
  }
}
