/*
 * Supplies a BuyTicketStore to Dagger by taking a BuyTicketStoreFactory from its provider and
 * passing it to the provide method on BuyTicketDIModule.INSTANCE. The static method lets the store
 * be built from a ready factory without this class.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyTicketDIModule_ProvideBuyTicketStore$trainticket_googleServicesReleaseFactory implements Factory<BuyTicketStore> {
  private final Provider<BuyTicketStoreFactory> factoryProvider;

  public BuyTicketDIModule_ProvideBuyTicketStore$trainticket_googleServicesReleaseFactory(
      Provider<BuyTicketStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BuyTicketStore get() {
    return provideBuyTicketStore$trainticket_googleServicesRelease(factoryProvider.get());
  }

  public static BuyTicketDIModule_ProvideBuyTicketStore$trainticket_googleServicesReleaseFactory create(
      Provider<BuyTicketStoreFactory> factoryProvider) {
    return new BuyTicketDIModule_ProvideBuyTicketStore$trainticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static BuyTicketStore provideBuyTicketStore$trainticket_googleServicesRelease(
      BuyTicketStoreFactory factory) {
    // A null result from the module makes this throw NullPointerException instead of handing null
    // on.
    return Preconditions.checkNotNullFromProvides(BuyTicketDIModule.INSTANCE.provideBuyTicketStore$trainticket_googleServicesRelease(factory));
  }
}
