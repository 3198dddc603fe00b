/*
 * Dagger factory that builds a TicketDetailsStore from a TicketDetailsStoreFactory through the
 * TicketDetailsDIModule singleton. The flow matches the rates and purchase success store
 * factories: resolve the factory, call the module, reject a null store.
 */
package ru.renremex.gorodpay.rates.domain.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDetailsDIModule_ProvideTicketDetailsStoreFactory implements Factory<TicketDetailsStore> {
  private final Provider<TicketDetailsStoreFactory> factoryProvider;

  public TicketDetailsDIModule_ProvideTicketDetailsStoreFactory(
      Provider<TicketDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TicketDetailsStore get() {
    return provideTicketDetailsStore(factoryProvider.get());
  }

  public static TicketDetailsDIModule_ProvideTicketDetailsStoreFactory create(
      Provider<TicketDetailsStoreFactory> factoryProvider) {
    return new TicketDetailsDIModule_ProvideTicketDetailsStoreFactory(factoryProvider);
  }

  public static TicketDetailsStore provideTicketDetailsStore(TicketDetailsStoreFactory factory) {
    // Throws instead of returning null if the module yields no store.
    return Preconditions.checkNotNullFromProvides(TicketDetailsDIModule.INSTANCE.provideTicketDetailsStore(factory));
  }
}
