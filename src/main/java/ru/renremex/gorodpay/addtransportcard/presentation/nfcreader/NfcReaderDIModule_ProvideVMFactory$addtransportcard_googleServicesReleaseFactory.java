/*
 * Supplies Dagger with a ViewModelFactory for NfcReaderBinder by calling provideVMFactory on the
 * NfcReaderDIModule singleton. The binder provider, not a binder, is handed over, so get() itself
 * never constructs an NfcReaderBinder.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcReaderDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory implements Factory<ViewModelFactory<NfcReaderBinder>> {
  private final Provider<NfcReaderBinder> providerProvider;

  public NfcReaderDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory(
      Provider<NfcReaderBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<NfcReaderBinder> get() {
    return provideVMFactory$addtransportcard_googleServicesRelease(providerProvider);
  }

  public static NfcReaderDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory create(
      Provider<NfcReaderBinder> providerProvider) {
    return new NfcReaderDIModule_ProvideVMFactory$addtransportcard_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<NfcReaderBinder> provideVMFactory$addtransportcard_googleServicesRelease(
      Provider<NfcReaderBinder> provider) {
    // Throws instead of returning if the module's method yields null.
    return Preconditions.checkNotNullFromProvides(NfcReaderDIModule.INSTANCE.provideVMFactory$addtransportcard_googleServicesRelease(provider));
  }
}
