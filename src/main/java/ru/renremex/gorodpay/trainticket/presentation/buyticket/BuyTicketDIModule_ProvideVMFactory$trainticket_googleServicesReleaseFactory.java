/*
 * Produces a ViewModelFactory for BuyTicketBinder by calling BuyTicketDIModule.INSTANCE with the
 * binder provider, which leaves binder creation to the returned factory.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<BuyTicketBinder>> {
  private final Provider<BuyTicketBinder> providerProvider;

  public BuyTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<BuyTicketBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<BuyTicketBinder> get() {
    // Passes the Provider rather than a resolved binder, so no BuyTicketBinder is built when this
    // factory is asked.
    return provideVMFactory$trainticket_googleServicesRelease(providerProvider);
  }

  public static BuyTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<BuyTicketBinder> providerProvider) {
    return new BuyTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<BuyTicketBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<BuyTicketBinder> provider) {
    // A null result from the module method throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(BuyTicketDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(provider));
  }
}
