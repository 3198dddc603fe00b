/*
 * Dagger factory that supplies a ViewModelFactory for BuyQrCodeTicketBinder by delegating to
 * BuyQrCodeTicketDIModule.INSTANCE. Unlike the other factories here, it passes on the binder
 * provider itself, not an already built binder.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyQrCodeTicketDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<BuyQrCodeTicketBinder>> {
  private final Provider<BuyQrCodeTicketBinder> binderProvider;

  public BuyQrCodeTicketDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(
      Provider<BuyQrCodeTicketBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<BuyQrCodeTicketBinder> get() {
    // No binder is resolved by this call; when binderProvider.get() runs is left to the returned
    // ViewModelFactory.
    return provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider);
  }

  public static BuyQrCodeTicketDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory create(
      Provider<BuyQrCodeTicketBinder> binderProvider) {
    return new BuyQrCodeTicketDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<BuyQrCodeTicketBinder> provideVMFactory$qrcodeticket_googleServicesRelease(
      Provider<BuyQrCodeTicketBinder> binderProvider) {
    // A null ViewModelFactory from the module is rejected with an exception instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(BuyQrCodeTicketDIModule.INSTANCE.provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider));
  }
}
