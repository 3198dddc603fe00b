/*
 * Supplies an NfcReaderStore to Dagger by asking the shared NfcReaderDIModule instance to build
 * one from an NfcReaderStoreFactory taken from a provider.
 */
package ru.renremex.gorodpay.addtransportcard.domain.nfcreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcReaderDIModule_ProvideNfcReaderStore$addtransportcard_googleServicesReleaseFactory implements Factory<NfcReaderStore> {
  private final Provider<NfcReaderStoreFactory> factoryProvider;

  public NfcReaderDIModule_ProvideNfcReaderStore$addtransportcard_googleServicesReleaseFactory(
      Provider<NfcReaderStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NfcReaderStore get() {
    // A factory is fetched from the provider on every get, so whether stores share one factory
    // depends on how that binding is scoped.
    return provideNfcReaderStore$addtransportcard_googleServicesRelease(factoryProvider.get());
  }

  public static NfcReaderDIModule_ProvideNfcReaderStore$addtransportcard_googleServicesReleaseFactory create(
      Provider<NfcReaderStoreFactory> factoryProvider) {
    return new NfcReaderDIModule_ProvideNfcReaderStore$addtransportcard_googleServicesReleaseFactory(factoryProvider);
  }

  public static NfcReaderStore provideNfcReaderStore$addtransportcard_googleServicesRelease(
      NfcReaderStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null store fails
    // here instead of at the injection site.
    return Preconditions.checkNotNullFromProvides(NfcReaderDIModule.INSTANCE.provideNfcReaderStore$addtransportcard_googleServicesRelease(factory));
  }
}
