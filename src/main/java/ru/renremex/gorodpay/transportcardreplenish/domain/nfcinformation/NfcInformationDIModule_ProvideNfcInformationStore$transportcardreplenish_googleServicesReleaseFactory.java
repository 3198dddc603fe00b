/*
 * Supplies an NfcInformationStore to Dagger. get() takes an NfcInformationStoreFactory from its
 * provider and passes it to the provide method on NfcInformationDIModule.INSTANCE. The factory is
 * fetched on every call and nothing is cached in this class.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcInformationDIModule_ProvideNfcInformationStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<NfcInformationStore> {
  private final Provider<NfcInformationStoreFactory> factoryProvider;

  public NfcInformationDIModule_ProvideNfcInformationStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<NfcInformationStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NfcInformationStore get() {
    return provideNfcInformationStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static NfcInformationDIModule_ProvideNfcInformationStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<NfcInformationStoreFactory> factoryProvider) {
    return new NfcInformationDIModule_ProvideNfcInformationStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static NfcInformationStore provideNfcInformationStore$transportcardreplenish_googleServicesRelease(
      NfcInformationStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so dependents never
    // receive a null store from this path.
    return Preconditions.checkNotNullFromProvides(NfcInformationDIModule.INSTANCE.provideNfcInformationStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
