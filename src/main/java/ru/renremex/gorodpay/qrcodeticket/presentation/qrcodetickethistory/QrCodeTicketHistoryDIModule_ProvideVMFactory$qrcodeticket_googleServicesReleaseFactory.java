/*
 * Dagger factory that produces the ViewModelFactory for QrCodeTicketHistoryBinder by delegating to
 * the singleton QrCodeTicketHistoryDIModule instance. It hands on the binder provider itself
 * rather than a resolved binder, so building the binder is left to the ViewModelFactory.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrCodeTicketHistoryDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<QrCodeTicketHistoryBinder>> {
  private final Provider<QrCodeTicketHistoryBinder> providerProvider;

  public QrCodeTicketHistoryDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(Provider<QrCodeTicketHistoryBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<QrCodeTicketHistoryBinder> get() {
    return provideVMFactory$qrcodeticket_googleServicesRelease(providerProvider);
  }

  public static QrCodeTicketHistoryDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory create(
      Provider<QrCodeTicketHistoryBinder> providerProvider) {
    return new QrCodeTicketHistoryDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<QrCodeTicketHistoryBinder> provideVMFactory$qrcodeticket_googleServicesRelease(
      Provider<QrCodeTicketHistoryBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null factory.
    return Preconditions.checkNotNullFromProvides(QrCodeTicketHistoryDIModule.INSTANCE.provideVMFactory$qrcodeticket_googleServicesRelease(provider));
  }
}
