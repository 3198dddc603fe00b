/*
 * Supplies a TicketDetailsBottomSheetStore to Dagger. It takes a
 * TicketDetailsBottomSheetStoreFactory from its provider and hands it to the provide method on
 * TicketDetailsBottomSheetDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDetailsBottomSheetDIModule_ProvideTicketDetailsStore$rates_googleServicesReleaseFactory implements Factory<TicketDetailsBottomSheetStore> {
  private final Provider<TicketDetailsBottomSheetStoreFactory> factoryBottomSheetProvider;

  public TicketDetailsBottomSheetDIModule_ProvideTicketDetailsStore$rates_googleServicesReleaseFactory(
      Provider<TicketDetailsBottomSheetStoreFactory> factoryBottomSheetProvider) {
    this.factoryBottomSheetProvider = factoryBottomSheetProvider;
  }

  @Override
  public TicketDetailsBottomSheetStore get() {
    // Each get call fetches the factory fresh from its provider and asks the module again. No
    // store is cached here, so whether callers share one depends on how the binding is scoped.
    return provideTicketDetailsStore$rates_googleServicesRelease(factoryBottomSheetProvider.get());
  }

  public static TicketDetailsBottomSheetDIModule_ProvideTicketDetailsStore$rates_googleServicesReleaseFactory create(
      Provider<TicketDetailsBottomSheetStoreFactory> factoryBottomSheetProvider) {
    return new TicketDetailsBottomSheetDIModule_ProvideTicketDetailsStore$rates_googleServicesReleaseFactory(factoryBottomSheetProvider);
  }

  public static TicketDetailsBottomSheetStore provideTicketDetailsStore$rates_googleServicesRelease(
      TicketDetailsBottomSheetStoreFactory factoryBottomSheet) {
    // checkNotNullFromProvides makes a null result from the module's provide method fail at once,
    // instead of letting null enter the dependency graph.
    return Preconditions.checkNotNullFromProvides(TicketDetailsBottomSheetDIModule.INSTANCE.provideTicketDetailsStore$rates_googleServicesRelease(factoryBottomSheet));
  }
}
