/*
 * Supplies a QrCodeTicketHistoryStore to Dagger. get takes a QrCodeTicketHistoryStoreFactory from
 * its provider and passes it to the static helper, which calls the provide method on the module's
 * INSTANCE singleton.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrCodeTicketHistoryDIModule_ProvideQrCodeTicketHistoryStore$qrcodeticket_googleServicesReleaseFactory implements Factory<QrCodeTicketHistoryStore> {
  private final Provider<QrCodeTicketHistoryStoreFactory> factoryProvider;

  public QrCodeTicketHistoryDIModule_ProvideQrCodeTicketHistoryStore$qrcodeticket_googleServicesReleaseFactory(
      Provider<QrCodeTicketHistoryStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QrCodeTicketHistoryStore get() {
    // Nothing is cached here: each call asks the provider for a factory and asks the module for a
    // store again.
    return provideQrCodeTicketHistoryStore$qrcodeticket_googleServicesRelease(factoryProvider.get());
  }

  public static QrCodeTicketHistoryDIModule_ProvideQrCodeTicketHistoryStore$qrcodeticket_googleServicesReleaseFactory create(
      Provider<QrCodeTicketHistoryStoreFactory> factoryProvider) {
    return new QrCodeTicketHistoryDIModule_ProvideQrCodeTicketHistoryStore$qrcodeticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static QrCodeTicketHistoryStore provideQrCodeTicketHistoryStore$qrcodeticket_googleServicesRelease(
      QrCodeTicketHistoryStoreFactory factory) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // store from this path.
    return Preconditions.checkNotNullFromProvides(QrCodeTicketHistoryDIModule.INSTANCE.provideQrCodeTicketHistoryStore$qrcodeticket_googleServicesRelease(factory));
  }
}
