/*
 * Supplies a ViewModelFactory<ConfirmPurchaseBinder> by giving ConfirmPurchaseDIModule.INSTANCE a
 * provider of binders rather than a finished binder.
 */
package ru.renremex.gorodpay.rates.presentation.confirmpurchase;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmPurchaseDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory implements Factory<ViewModelFactory<ConfirmPurchaseBinder>> {
  private final Provider<ConfirmPurchaseBinder> binderProvider;

  public ConfirmPurchaseDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(
      Provider<ConfirmPurchaseBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ConfirmPurchaseBinder> get() {
    // Passes the provider itself rather than binderProvider.get(). No binder is built when the
    // ViewModelFactory is created; that waits until something calls the provider.
    return provideVMFactory$rates_googleServicesRelease(binderProvider);
  }

  public static ConfirmPurchaseDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory create(
      Provider<ConfirmPurchaseBinder> binderProvider) {
    return new ConfirmPurchaseDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ConfirmPurchaseBinder> provideVMFactory$rates_googleServicesRelease(
      Provider<ConfirmPurchaseBinder> binderProvider) {
    // A null from the module's provide method fails here at once, instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(ConfirmPurchaseDIModule.INSTANCE.provideVMFactory$rates_googleServicesRelease(binderProvider));
  }
}
