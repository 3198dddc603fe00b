/*
 * Supplies a TransportCardReplenishStore to Dagger. It pulls a TransportCardReplenishStoreFactory
 * from its provider and passes it to the singleton module's provide method. The instance get() and
 * the static create and provide helpers follow the same path, so every caller builds the store the
 * same way.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportCardReplenishDIModule_ProvideTransportCardReplenishStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<TransportCardReplenishStore> {
  private final Provider<TransportCardReplenishStoreFactory> factoryProvider;

  public TransportCardReplenishDIModule_ProvideTransportCardReplenishStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<TransportCardReplenishStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TransportCardReplenishStore get() {
    // A factory is pulled from the provider on every get(), so whether stores share a factory
    // depends on how that provider is scoped.
    return provideTransportCardReplenishStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static TransportCardReplenishDIModule_ProvideTransportCardReplenishStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<TransportCardReplenishStoreFactory> factoryProvider) {
    return new TransportCardReplenishDIModule_ProvideTransportCardReplenishStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static TransportCardReplenishStore provideTransportCardReplenishStore$transportcardreplenish_googleServicesRelease(
      TransportCardReplenishStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing store fails
    // at injection instead of later in use.
    return Preconditions.checkNotNullFromProvides(TransportCardReplenishDIModule.INSTANCE.provideTransportCardReplenishStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
