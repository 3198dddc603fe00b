/*
 * Supplies a ViewModelFactory for TicketDetailsBinder by giving the binder provider to
 * TicketDetailsDIModule.INSTANCE. Since the provider is passed rather than a binder, each binder
 * is created when the returned factory requests it, not when this get() is called.
 */
package ru.renremex.gorodpay.rates.presentation.ticket;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDetailsDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory implements Factory<ViewModelFactory<TicketDetailsBinder>> {
  private final Provider<TicketDetailsBinder> providerProvider;

  public TicketDetailsDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(
      Provider<TicketDetailsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<TicketDetailsBinder> get() {
    return provideVMFactory$rates_googleServicesRelease(providerProvider);
  }

  public static TicketDetailsDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory create(
      Provider<TicketDetailsBinder> providerProvider) {
    return new TicketDetailsDIModule_ProvideVMFactory$rates_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<TicketDetailsBinder> provideVMFactory$rates_googleServicesRelease(
      Provider<TicketDetailsBinder> provider) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so the graph never
    // receives a null ViewModelFactory.
    return Preconditions.checkNotNullFromProvides(TicketDetailsDIModule.INSTANCE.provideVMFactory$rates_googleServicesRelease(provider));
  }
}
