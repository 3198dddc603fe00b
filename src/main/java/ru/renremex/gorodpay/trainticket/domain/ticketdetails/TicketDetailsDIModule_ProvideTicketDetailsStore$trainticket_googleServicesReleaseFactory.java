/*
 * Supplies a TicketDetailsStore to Dagger. get() takes a TicketDetailsStoreFactory from the
 * injected provider and passes it to the provide method on TicketDetailsDIModule.INSTANCE, so the
 * store is always built by that module method.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDetailsDIModule_ProvideTicketDetailsStore$trainticket_googleServicesReleaseFactory implements Factory<TicketDetailsStore> {
  private final Provider<TicketDetailsStoreFactory> factoryProvider;

  public TicketDetailsDIModule_ProvideTicketDetailsStore$trainticket_googleServicesReleaseFactory(
      Provider<TicketDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TicketDetailsStore get() {
    // The factory provider is resolved again on every call and nothing is kept here, so reuse of
    // the store depends only on how the binding is scoped.
    return provideTicketDetailsStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static TicketDetailsDIModule_ProvideTicketDetailsStore$trainticket_googleServicesReleaseFactory create(
      Provider<TicketDetailsStoreFactory> factoryProvider) {
    return new TicketDetailsDIModule_ProvideTicketDetailsStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static TicketDetailsStore provideTicketDetailsStore$trainticket_googleServicesRelease(
      TicketDetailsStoreFactory factory) {
    // checkNotNullFromProvides throws when the module method returns null, so a missing store
    // surfaces at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(TicketDetailsDIModule.INSTANCE.provideTicketDetailsStore$trainticket_googleServicesRelease(factory));
  }
}
