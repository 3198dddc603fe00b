/*
 * Supplies a ViewModelFactory typed to NfcInformationBinder by calling provideVMFactory on the
 * NfcInformationDIModule singleton and null-checking the result.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcInformationDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<NfcInformationBinder>> {
  private final Provider<NfcInformationBinder> binderProvider;

  public NfcInformationDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<NfcInformationBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<NfcInformationBinder> get() {
    // The Provider is forwarded as is, so no NfcInformationBinder is constructed during this call.
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static NfcInformationDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<NfcInformationBinder> binderProvider) {
    return new NfcInformationDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<NfcInformationBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<NfcInformationBinder> binder) {
    // checkNotNullFromProvides throws when the module method returns null, so callers of get()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(NfcInformationDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binder));
  }
}
