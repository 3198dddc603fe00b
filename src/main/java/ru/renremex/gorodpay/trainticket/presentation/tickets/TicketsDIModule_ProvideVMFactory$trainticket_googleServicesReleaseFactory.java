/*
 * Supplies a ViewModelFactory typed to TicketsBinder by delegating to the TicketsDIModule
 * singleton. It hands over the binder provider unresolved, so the returned factory decides when a
 * binder is built.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<TicketsBinder>> {
  private final Provider<TicketsBinder> binderProvider;

  public TicketsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<TicketsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<TicketsBinder> get() {
    // Every call goes back to the module; nothing is stored here between calls.
    return provideVMFactory$trainticket_googleServicesRelease(binderProvider);
  }

  public static TicketsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<TicketsBinder> binderProvider) {
    return new TicketsDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<TicketsBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<TicketsBinder> binderProvider) {
    // checkNotNullFromProvides throws when the module method returns null, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(TicketsDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(binderProvider));
  }
}
