/*
 * Supplies a ViewModelFactory for NfcWriterBinder by passing the binder provider, not a built
 * binder, to NfcWriterDIModule.INSTANCE. Because only the Provider is handed over, the returned
 * factory decides when a binder is obtained and how often.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcWriterDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<NfcWriterBinder>> {
  private final Provider<NfcWriterBinder> binderProvider;

  public NfcWriterDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<NfcWriterBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<NfcWriterBinder> get() {
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static NfcWriterDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<NfcWriterBinder> binderProvider) {
    return new NfcWriterDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<NfcWriterBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<NfcWriterBinder> binderProvider) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException here
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(NfcWriterDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider));
  }
}
