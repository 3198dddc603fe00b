/*
 * Provides the ViewModelFactory for EcartaReplenishBinder by calling the singleton
 * EcartaReplenishDIModule.INSTANCE. It hands over the binder Provider rather than a binder,
 * leaving it to the module to decide when binders are built.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcartaReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<EcartaReplenishBinder>> {
  private final Provider<EcartaReplenishBinder> binderProvider;

  public EcartaReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<EcartaReplenishBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<EcartaReplenishBinder> get() {
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static EcartaReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<EcartaReplenishBinder> binderProvider) {
    return new EcartaReplenishDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  /**
   * Passes the module's result through Preconditions.checkNotNullFromProvides, so a null from the
   * module raises an exception instead of being injected; get() uses this path on every call.
   */
  public static ViewModelFactory<EcartaReplenishBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<EcartaReplenishBinder> binderProvider) {
    return Preconditions.checkNotNullFromProvides(EcartaReplenishDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider));
  }
}
