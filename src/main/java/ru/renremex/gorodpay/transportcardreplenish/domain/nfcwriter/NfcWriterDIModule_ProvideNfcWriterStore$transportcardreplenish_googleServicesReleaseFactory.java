/*
 * Dagger factory that supplies an NfcWriterStore. It takes an NfcWriterStoreFactory from its
 * provider and passes it to the provide method on the module's INSTANCE singleton. Nothing is
 * cached here, so each get call runs the module method again, and any reuse of the store is
 * decided by scoping outside this class.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcWriterDIModule_ProvideNfcWriterStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<NfcWriterStore> {
  private final Provider<NfcWriterStoreFactory> factoryProvider;

  public NfcWriterDIModule_ProvideNfcWriterStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<NfcWriterStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NfcWriterStore get() {
    return provideNfcWriterStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static NfcWriterDIModule_ProvideNfcWriterStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<NfcWriterStoreFactory> factoryProvider) {
    return new NfcWriterDIModule_ProvideNfcWriterStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static NfcWriterStore provideNfcWriterStore$transportcardreplenish_googleServicesRelease(
      NfcWriterStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing store fails
    // at injection time instead of surfacing later as a null dereference.
    return Preconditions.checkNotNullFromProvides(NfcWriterDIModule.INSTANCE.provideNfcWriterStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
