/*
 * Dagger factory that produces the ViewModelFactory for QrCodeTicketDetailsBinder by delegating to
 * the singleton QrCodeTicketDetailsDIModule instance. It hands on the binder provider itself
 * rather than a resolved binder, so building the binder is left to the ViewModelFactory.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrCodeTicketDetailsDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<QrCodeTicketDetailsBinder>> {
  private final Provider<QrCodeTicketDetailsBinder> providerProvider;

  public QrCodeTicketDetailsDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(Provider<QrCodeTicketDetailsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<QrCodeTicketDetailsBinder> get() {
    return provideVMFactory$qrcodeticket_googleServicesRelease(providerProvider);
  }

  public static QrCodeTicketDetailsDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory create(
      Provider<QrCodeTicketDetailsBinder> providerProvider) {
    return new QrCodeTicketDetailsDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<QrCodeTicketDetailsBinder> provideVMFactory$qrcodeticket_googleServicesRelease(
      Provider<QrCodeTicketDetailsBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null factory.
    return Preconditions.checkNotNullFromProvides(QrCodeTicketDetailsDIModule.INSTANCE.provideVMFactory$qrcodeticket_googleServicesRelease(provider));
  }
}
