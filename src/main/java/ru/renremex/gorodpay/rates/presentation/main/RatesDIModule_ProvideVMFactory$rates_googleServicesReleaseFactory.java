/*
 * Supplies a ViewModelFactory for RatesBinder by handing the RatesBinder provider itself to
 * RatesDIModule.INSTANCE, not a built binder. Because only the provider is passed, binders are
 * made whenever the returned factory asks for one, not when get() here runs.
 */
package ru.renremex.gorodpay.rates.presentation.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatesDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory implements Factory<ViewModelFactory<RatesBinder>> {
  private final Provider<RatesBinder> providerProvider;

  public RatesDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(
      Provider<RatesBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<RatesBinder> get() {
    return provideVMFactory$rates_googleServicesRelease(providerProvider);
  }

  public static RatesDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory create(
      Provider<RatesBinder> providerProvider) {
    return new RatesDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<RatesBinder> provideVMFactory$rates_googleServicesRelease(
      Provider<RatesBinder> provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null factory never enters the graph.
    return Preconditions.checkNotNullFromProvides(RatesDIModule.INSTANCE.provideVMFactory$rates_googleServicesRelease(provider));
  }
}
