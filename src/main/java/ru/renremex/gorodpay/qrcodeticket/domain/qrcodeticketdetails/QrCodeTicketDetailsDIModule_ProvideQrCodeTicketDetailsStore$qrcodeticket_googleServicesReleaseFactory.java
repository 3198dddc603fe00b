/*
 * Supplies a QrCodeTicketDetailsStore by handing a QrCodeTicketDetailsStoreFactory to the store
 * method on the QrCodeTicketDetailsDIModule singleton. The store factory is resolved from its
 * Provider on each get() call. A null store from the module is turned into an exception instead of
 * being injected.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrCodeTicketDetailsDIModule_ProvideQrCodeTicketDetailsStore$qrcodeticket_googleServicesReleaseFactory implements Factory<QrCodeTicketDetailsStore> {
  private final Provider<QrCodeTicketDetailsStoreFactory> factoryProvider;

  public QrCodeTicketDetailsDIModule_ProvideQrCodeTicketDetailsStore$qrcodeticket_googleServicesReleaseFactory(
      Provider<QrCodeTicketDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QrCodeTicketDetailsStore get() {
    return provideQrCodeTicketDetailsStore$qrcodeticket_googleServicesRelease(factoryProvider.get());
  }

  public static QrCodeTicketDetailsDIModule_ProvideQrCodeTicketDetailsStore$qrcodeticket_googleServicesReleaseFactory create(
      Provider<QrCodeTicketDetailsStoreFactory> factoryProvider) {
    return new QrCodeTicketDetailsDIModule_ProvideQrCodeTicketDetailsStore$qrcodeticket_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Both get() and direct callers go through this method. checkNotNullFromProvides throws
   * NullPointerException if the module method returns null, so a null store never reaches an
   * injection site.
   */
  public static QrCodeTicketDetailsStore provideQrCodeTicketDetailsStore$qrcodeticket_googleServicesRelease(
      QrCodeTicketDetailsStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(QrCodeTicketDetailsDIModule.INSTANCE.provideQrCodeTicketDetailsStore$qrcodeticket_googleServicesRelease(factory));
  }
}
