/*
 * Supplies a ViewModelFactory typed to TicketDetailsBinder by delegating to the
 * TicketDetailsDIModule singleton. The binder provider itself is passed on rather than a resolved
 * binder. When a binder gets built is therefore up to the returned factory.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDetailsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<TicketDetailsBinder>> {
  private final Provider<TicketDetailsBinder> binderProvider;

  public TicketDetailsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<TicketDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<TicketDetailsBinder> get() {
    // Each call goes back to the module; this class keeps no result between calls.
    return provideVMFactory$trainticket_googleServicesRelease(binderProvider);
  }

  public static TicketDetailsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<TicketDetailsBinder> binderProvider) {
    return new TicketDetailsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<TicketDetailsBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<TicketDetailsBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(TicketDetailsDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(binderProvider));
  }
}
