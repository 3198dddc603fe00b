/*
 * Supplies the ViewModelFactory for BuyQrCodeTicketNspkBinder by calling the matching method on
 * BuyQrCodeTicketNspkDIModule.INSTANCE. It keeps the binder provider rather than a binder and
 * passes that provider on unresolved.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyQrCodeTicketNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<BuyQrCodeTicketNspkBinder>> {
  private final Provider<BuyQrCodeTicketNspkBinder> binderProvider;

  public BuyQrCodeTicketNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(
      Provider<BuyQrCodeTicketNspkBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<BuyQrCodeTicketNspkBinder> get() {
    // The provider itself is passed, not a binder, so no binder is created at this point.
    return provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider);
  }

  public static BuyQrCodeTicketNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory create(
      Provider<BuyQrCodeTicketNspkBinder> binderProvider) {
    return new BuyQrCodeTicketNspkDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<BuyQrCodeTicketNspkBinder> provideVMFactory$qrcodeticket_googleServicesRelease(
      Provider<BuyQrCodeTicketNspkBinder> binderProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(BuyQrCodeTicketNspkDIModule.INSTANCE.provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider));
  }
}
