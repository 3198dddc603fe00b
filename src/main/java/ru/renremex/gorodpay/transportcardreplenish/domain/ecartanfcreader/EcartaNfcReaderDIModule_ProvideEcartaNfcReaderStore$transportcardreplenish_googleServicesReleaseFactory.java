/*
 * Supplies the EcartaNfcReaderStore binding: get() asks a Provider for an
 * EcartaNfcReaderStoreFactory and passes it to the provide method on
 * EcartaNfcReaderDIModule.INSTANCE. No result is kept, so each get() resolves the factory and
 * calls the module once more.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcartaNfcReaderDIModule_ProvideEcartaNfcReaderStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<EcartaNfcReaderStore> {
  private final Provider<EcartaNfcReaderStoreFactory> factoryProvider;

  public EcartaNfcReaderDIModule_ProvideEcartaNfcReaderStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<EcartaNfcReaderStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EcartaNfcReaderStore get() {
    return provideEcartaNfcReaderStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static EcartaNfcReaderDIModule_ProvideEcartaNfcReaderStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<EcartaNfcReaderStoreFactory> factoryProvider) {
    return new EcartaNfcReaderDIModule_ProvideEcartaNfcReaderStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static EcartaNfcReaderStore provideEcartaNfcReaderStore$transportcardreplenish_googleServicesRelease(
      final EcartaNfcReaderStoreFactory factory) {
    // A null store from the module causes checkNotNullFromProvides to throw a NullPointerException
    // here, so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(EcartaNfcReaderDIModule.INSTANCE.provideEcartaNfcReaderStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
