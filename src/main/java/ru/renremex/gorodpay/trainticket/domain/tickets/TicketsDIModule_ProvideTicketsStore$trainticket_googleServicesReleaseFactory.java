/*
 * Dagger factory that yields the TicketsStore: it takes a TicketsStoreFactory from its provider
 * and hands it to the module's provides method, rejecting a null result.
 */
package ru.renremex.gorodpay.trainticket.domain.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsDIModule_ProvideTicketsStore$trainticket_googleServicesReleaseFactory implements Factory<TicketsStore> {
  private final Provider<TicketsStoreFactory> factoryProvider;

  public TicketsDIModule_ProvideTicketsStore$trainticket_googleServicesReleaseFactory(
      Provider<TicketsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TicketsStore get() {
    // Each call fetches a factory and asks the module again, so nothing is cached in this class.
    return provideTicketsStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static TicketsDIModule_ProvideTicketsStore$trainticket_googleServicesReleaseFactory create(
      Provider<TicketsStoreFactory> factoryProvider) {
    return new TicketsDIModule_ProvideTicketsStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static TicketsStore provideTicketsStore$trainticket_googleServicesRelease(
      TicketsStoreFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // store is ever injected.
    return Preconditions.checkNotNullFromProvides(TicketsDIModule.INSTANCE.provideTicketsStore$trainticket_googleServicesRelease(factory));
  }
}
