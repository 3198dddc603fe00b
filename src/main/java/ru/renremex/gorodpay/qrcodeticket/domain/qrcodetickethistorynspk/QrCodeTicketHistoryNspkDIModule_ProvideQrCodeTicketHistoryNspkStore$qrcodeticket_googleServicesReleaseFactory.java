/*
 * Supplies a QrCodeTicketHistoryNspkStore to Dagger. get takes a
 * QrCodeTicketHistoryNspkStoreFactory from its provider and hands it to the static helper, which
 * calls the provide method on the module's INSTANCE singleton.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrCodeTicketHistoryNspkDIModule_ProvideQrCodeTicketHistoryNspkStore$qrcodeticket_googleServicesReleaseFactory implements Factory<QrCodeTicketHistoryNspkStore> {
  private final Provider<QrCodeTicketHistoryNspkStoreFactory> factoryProvider;

  public QrCodeTicketHistoryNspkDIModule_ProvideQrCodeTicketHistoryNspkStore$qrcodeticket_googleServicesReleaseFactory(
      Provider<QrCodeTicketHistoryNspkStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QrCodeTicketHistoryNspkStore get() {
    // No store is cached here: every call fetches a factory and asks the module for a store again.
    return provideQrCodeTicketHistoryNspkStore$qrcodeticket_googleServicesRelease(factoryProvider.get());
  }

  public static QrCodeTicketHistoryNspkDIModule_ProvideQrCodeTicketHistoryNspkStore$qrcodeticket_googleServicesReleaseFactory create(
      Provider<QrCodeTicketHistoryNspkStoreFactory> factoryProvider) {
    return new QrCodeTicketHistoryNspkDIModule_ProvideQrCodeTicketHistoryNspkStore$qrcodeticket_googleServicesReleaseFactory(factoryProvider);
  }

  public static QrCodeTicketHistoryNspkStore provideQrCodeTicketHistoryNspkStore$qrcodeticket_googleServicesRelease(
      QrCodeTicketHistoryNspkStoreFactory factory) {
    // checkNotNullFromProvides throws when the module returns null, so a null NSPK store never
    // reaches the caller through this path.
    return Preconditions.checkNotNullFromProvides(QrCodeTicketHistoryNspkDIModule.INSTANCE.provideQrCodeTicketHistoryNspkStore$qrcodeticket_googleServicesRelease(factory));
  }
}
