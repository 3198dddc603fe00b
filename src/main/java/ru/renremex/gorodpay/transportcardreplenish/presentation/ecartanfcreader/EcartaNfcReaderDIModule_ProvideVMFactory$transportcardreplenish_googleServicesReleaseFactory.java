/*
 * Provides the ViewModelFactory for EcartaNfcReaderBinder by calling the singleton
 * EcartaNfcReaderDIModule.INSTANCE. It passes along the binder provider rather than a built
 * binder, so that factory decides when binders are created.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcartaNfcReaderDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<EcartaNfcReaderBinder>> {
  private final Provider<EcartaNfcReaderBinder> binderProvider;

  public EcartaNfcReaderDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<EcartaNfcReaderBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  /**
   * Delegates on every call, so this class never keeps a factory between calls.
   */
  @Override
  public ViewModelFactory<EcartaNfcReaderBinder> get() {
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static EcartaNfcReaderDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<EcartaNfcReaderBinder> binderProvider) {
    return new EcartaNfcReaderDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  /**
   * A null result from the module method ends in a NullPointerException here instead of a null
   * entering the graph.
   */
  public static ViewModelFactory<EcartaNfcReaderBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<EcartaNfcReaderBinder> binderProvider) {
    return Preconditions.checkNotNullFromProvides(EcartaNfcReaderDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider));
  }
}
