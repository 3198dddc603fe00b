/*
 * Supplies a ViewModelFactory for TrainTicketBinder by passing the binder Provider itself, not a
 * resolved binder, to TrainTicketDIModule.INSTANCE. Because of this, binders are only created when
 * the returned factory asks the provider for one.
 */
package ru.renremex.gorodpay.trainticket.presentation.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<TrainTicketBinder>> {
  private final Provider<TrainTicketBinder> providerProvider;

  public TrainTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<TrainTicketBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<TrainTicketBinder> get() {
    return provideVMFactory$trainticket_googleServicesRelease(providerProvider);
  }

  public static TrainTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<TrainTicketBinder> providerProvider) {
    return new TrainTicketDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<TrainTicketBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<TrainTicketBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing factory
    // fails here at injection instead of later.
    return Preconditions.checkNotNullFromProvides(TrainTicketDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(provider));
  }
}
