/*
 * Supplies a TrainTicketStore by taking a TrainTicketStoreFactory from its provider and passing it
 * to the provider method on TrainTicketDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.trainticket.domain.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainTicketDIModule_ProvideTrainTicketStore$trainticket_googleServicesReleaseFactory implements Factory<TrainTicketStore> {
  private final Provider<TrainTicketStoreFactory> factoryProvider;

  public TrainTicketDIModule_ProvideTrainTicketStore$trainticket_googleServicesReleaseFactory(
      Provider<TrainTicketStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TrainTicketStore get() {
    // Each call asks the provider again and builds a fresh store, so whether stores are reused
    // depends on how the injected provider is scoped.
    return provideTrainTicketStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static TrainTicketDIModule_ProvideTrainTicketStore$trainticket_googleServicesReleaseFactory create(
      Provider<TrainTicketStoreFactory> factoryProvider) {
    return new TrainTicketDIModule_ProvideTrainTicketStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static TrainTicketStore provideTrainTicketStore$trainticket_googleServicesRelease(
      TrainTicketStoreFactory factory) {
    // Throws if the module method returns null, so callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(TrainTicketDIModule.INSTANCE.provideTrainTicketStore$trainticket_googleServicesRelease(factory));
  }
}
