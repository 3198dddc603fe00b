/*
 * Supplies a ViewModelFactory for QrCodeTicketHistoryNspkBinder by delegating to the
 * provideVMFactory method on the QrCodeTicketHistoryNspkDIModule singleton INSTANCE. It passes the
 * binder provider itself rather than a resolved binder, so the module's factory decides when
 * binders are created.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrCodeTicketHistoryNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<QrCodeTicketHistoryNspkBinder>> {
  private final Provider<QrCodeTicketHistoryNspkBinder> binderProvider;

  public QrCodeTicketHistoryNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(
      Provider<QrCodeTicketHistoryNspkBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<QrCodeTicketHistoryNspkBinder> get() {
    // Hands over binderProvider rather than binderProvider.get(), so no binder is built when this
    // factory is resolved.
    return provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider);
  }

  public static QrCodeTicketHistoryNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory create(
      Provider<QrCodeTicketHistoryNspkBinder> binderProvider) {
    return new QrCodeTicketHistoryNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<QrCodeTicketHistoryNspkBinder> provideVMFactory$qrcodeticket_googleServicesRelease(
      Provider<QrCodeTicketHistoryNspkBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(QrCodeTicketHistoryNspkDIModule.INSTANCE.provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider));
  }
}
