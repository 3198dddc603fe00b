/*
 * Supplies a TransportCardDetailsStore by asking TransportCardDetailsDIModule to build one from a
 * TransportCardDetailsStoreFactory taken from a provider. get() resolves the factory at call time
 * and passes it to the static helper, which callers that already hold a factory can also use
 * directly.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportCardDetailsDIModule_ProvideTransportCardDetailsStore$dashboard_googleServicesReleaseFactory implements Factory<TransportCardDetailsStore> {
  private final Provider<TransportCardDetailsStoreFactory> factoryProvider;

  public TransportCardDetailsDIModule_ProvideTransportCardDetailsStore$dashboard_googleServicesReleaseFactory(
      Provider<TransportCardDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TransportCardDetailsStore get() {
    return provideTransportCardDetailsStore$dashboard_googleServicesRelease(factoryProvider.get());
  }

  public static TransportCardDetailsDIModule_ProvideTransportCardDetailsStore$dashboard_googleServicesReleaseFactory create(
      Provider<TransportCardDetailsStoreFactory> factoryProvider) {
    return new TransportCardDetailsDIModule_ProvideTransportCardDetailsStore$dashboard_googleServicesReleaseFactory(factoryProvider);
  }

  public static TransportCardDetailsStore provideTransportCardDetailsStore$dashboard_googleServicesRelease(
      TransportCardDetailsStoreFactory factory) {
    // The module is reached through its single INSTANCE, and a null result fails here at once
    // rather than being passed on to whoever asked for the store.
    return Preconditions.checkNotNullFromProvides(TransportCardDetailsDIModule.INSTANCE.provideTransportCardDetailsStore$dashboard_googleServicesRelease(factory));
  }
}
