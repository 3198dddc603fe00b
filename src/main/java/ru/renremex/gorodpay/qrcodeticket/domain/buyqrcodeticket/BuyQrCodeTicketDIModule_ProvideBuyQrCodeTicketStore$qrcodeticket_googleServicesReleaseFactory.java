/*
 * Supplies BuyQrCodeTicketStore instances on request: each get() asks the injected provider for a
 * BuyQrCodeTicketStoreFactory and passes it to the module's provide method, reached through the
 * module's INSTANCE field, which builds the store. The static create method wraps a provider for
 * graph wiring.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyQrCodeTicketDIModule_ProvideBuyQrCodeTicketStore$qrcodeticket_googleServicesReleaseFactory implements Factory<BuyQrCodeTicketStore> {
  private final Provider<BuyQrCodeTicketStoreFactory> factoryProvider;

  public BuyQrCodeTicketDIModule_ProvideBuyQrCodeTicketStore$qrcodeticket_googleServicesReleaseFactory(
      Provider<BuyQrCodeTicketStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BuyQrCodeTicketStore get() {
    // The factory is resolved afresh on every call, so no store is cached here.
    return provideBuyQrCodeTicketStore$qrcodeticket_googleServicesRelease(factoryProvider.get());
  }

  public static BuyQrCodeTicketDIModule_ProvideBuyQrCodeTicketStore$qrcodeticket_googleServicesReleaseFactory create(
      Provider<BuyQrCodeTicketStoreFactory> factoryProvider) {
    return new BuyQrCodeTicketDIModule_ProvideBuyQrCodeTicketStore$qrcodeticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static BuyQrCodeTicketStore provideBuyQrCodeTicketStore$qrcodeticket_googleServicesRelease(
      BuyQrCodeTicketStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(BuyQrCodeTicketDIModule.INSTANCE.provideBuyQrCodeTicketStore$qrcodeticket_googleServicesRelease(factory));
  }
}
