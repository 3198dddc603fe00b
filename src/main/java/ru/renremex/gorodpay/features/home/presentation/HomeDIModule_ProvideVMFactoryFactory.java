/*
 * Supplies a ViewModelFactory for HomeBinder by handing the HomeBinder provider itself, not a
 * built binder, to HomeDIModule.INSTANCE.provideVMFactory.
 */
package ru.renremex.gorodpay.features.home.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDIModule_ProvideVMFactoryFactory implements Factory<ViewModelFactory<HomeBinder>> {
  private final Provider<HomeBinder> providerProvider;

  public HomeDIModule_ProvideVMFactoryFactory(Provider<HomeBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<HomeBinder> get() {
    // The provider is passed unresolved, so no binder is created while this get runs; creation is
    // left to the returned factory.
    return provideVMFactory(providerProvider);
  }

  public static HomeDIModule_ProvideVMFactoryFactory create(Provider<HomeBinder> providerProvider) {
    return new HomeDIModule_ProvideVMFactoryFactory(providerProvider);
  }

  public static ViewModelFactory<HomeBinder> provideVMFactory(
      Provider<HomeBinder> providerProvider) {
    // A null factory from the module method raises an exception here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(HomeDIModule.INSTANCE.provideVMFactory(providerProvider));
  }
}
