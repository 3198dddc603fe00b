/*
 * Supplies the ViewModel factory for the replenish binder by delegating to the module's INSTANCE.
 * It passes the binder provider itself rather than a resolved binder, so the module decides when,
 * and how often, a binder is built.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportCardReplenishDIModule_ProvideVMFactoryFactory implements Factory<ViewModelFactory<TransportCardReplenishBinder>> {
  private final Provider<TransportCardReplenishBinder> binderProvider;

  public TransportCardReplenishDIModule_ProvideVMFactoryFactory(
      Provider<TransportCardReplenishBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<TransportCardReplenishBinder> get() {
    return provideVMFactory(binderProvider);
  }

  public static TransportCardReplenishDIModule_ProvideVMFactoryFactory create(
      Provider<TransportCardReplenishBinder> binderProvider) {
    return new TransportCardReplenishDIModule_ProvideVMFactoryFactory(binderProvider);
  }

  public static ViewModelFactory<TransportCardReplenishBinder> provideVMFactory(
      Provider<TransportCardReplenishBinder> binderProvider) {
    // Throws NullPointerException if the module method returns null, so consumers never receive a
    // null factory.
    return Preconditions.checkNotNullFromProvides(TransportCardReplenishDIModule.INSTANCE.provideVMFactory(binderProvider));
  }
}
