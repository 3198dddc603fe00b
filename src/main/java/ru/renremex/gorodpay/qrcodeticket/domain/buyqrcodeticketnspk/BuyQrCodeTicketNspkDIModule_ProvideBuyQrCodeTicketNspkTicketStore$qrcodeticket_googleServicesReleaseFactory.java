/*
 * Supplies BuyQrCodeTicketNspkStore instances: get() obtains a BuyQrCodeTicketNspkStoreFactory
 * from its provider and hands it to the module's provide method, reached through the module's
 * INSTANCE field. The static provide method can also be called directly with a factory already in
 * hand.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyQrCodeTicketNspkDIModule_ProvideBuyQrCodeTicketNspkTicketStore$qrcodeticket_googleServicesReleaseFactory implements Factory<BuyQrCodeTicketNspkStore> {
  private final Provider<BuyQrCodeTicketNspkStoreFactory> factoryProvider;

  public BuyQrCodeTicketNspkDIModule_ProvideBuyQrCodeTicketNspkTicketStore$qrcodeticket_googleServicesReleaseFactory(
      Provider<BuyQrCodeTicketNspkStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BuyQrCodeTicketNspkStore get() {
    // The factory is resolved on every call, so nothing is cached here.
    return provideBuyQrCodeTicketNspkTicketStore$qrcodeticket_googleServicesRelease(factoryProvider.get());
  }

  public static BuyQrCodeTicketNspkDIModule_ProvideBuyQrCodeTicketNspkTicketStore$qrcodeticket_googleServicesReleaseFactory create(
      Provider<BuyQrCodeTicketNspkStoreFactory> factoryProvider) {
    return new BuyQrCodeTicketNspkDIModule_ProvideBuyQrCodeTicketNspkTicketStore$qrcodeticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static BuyQrCodeTicketNspkStore provideBuyQrCodeTicketNspkTicketStore$qrcodeticket_googleServicesRelease(
      BuyQrCodeTicketNspkStoreFactory factory) {
    // This throws a NullPointerException if the module method returns null, so a null store never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(BuyQrCodeTicketNspkDIModule.INSTANCE.provideBuyQrCodeTicketNspkTicketStore$qrcodeticket_googleServicesRelease(factory));
  }
}
