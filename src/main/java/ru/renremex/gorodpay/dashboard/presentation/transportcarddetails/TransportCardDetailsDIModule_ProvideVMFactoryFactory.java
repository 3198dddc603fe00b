/*
 * Yields the ViewModelFactory for TransportCardDetailsBinder by passing the binder Provider to
 * provideVMFactory on TransportCardDetailsDIModule.INSTANCE. Because the Provider is handed over
 * rather than a binder, no binder is built while this factory resolves.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportCardDetailsDIModule_ProvideVMFactoryFactory implements Factory<ViewModelFactory<TransportCardDetailsBinder>> {
  private final Provider<TransportCardDetailsBinder> providerProvider;

  public TransportCardDetailsDIModule_ProvideVMFactoryFactory(
      Provider<TransportCardDetailsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<TransportCardDetailsBinder> get() {
    return provideVMFactory(providerProvider);
  }

  public static TransportCardDetailsDIModule_ProvideVMFactoryFactory create(
      Provider<TransportCardDetailsBinder> providerProvider) {
    return new TransportCardDetailsDIModule_ProvideVMFactoryFactory(providerProvider);
  }

  public static ViewModelFactory<TransportCardDetailsBinder> provideVMFactory(
      Provider<TransportCardDetailsBinder> provider) {
    // checkNotNullFromProvides turns a null module result into an exception, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(TransportCardDetailsDIModule.INSTANCE.provideVMFactory(provider));
  }
}
