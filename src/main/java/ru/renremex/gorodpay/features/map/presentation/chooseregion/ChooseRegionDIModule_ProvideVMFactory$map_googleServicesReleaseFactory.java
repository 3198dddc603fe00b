/*
 * Dagger factory yielding a ViewModelFactory<ChooseRegionBinder>. Unlike the other factories here,
 * it does not resolve its dependency. It passes the Provider<ChooseRegionBinder> itself to
 * ChooseRegionDIModule's provides method, so the ViewModelFactory can obtain binders later.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseRegionDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChooseRegionBinder>> {
  private final Provider<ChooseRegionBinder> providerProvider;

  public ChooseRegionDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<ChooseRegionBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<ChooseRegionBinder> get() {
    // The provider is passed on without calling get(). As a result, no binder is created when this
    // factory is resolved.
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static ChooseRegionDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<ChooseRegionBinder> providerProvider) {
    return new ChooseRegionDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<ChooseRegionBinder> provideVMFactory$map_googleServicesRelease(
      Provider<ChooseRegionBinder> provider) {
    // A null return from the module method makes checkNotNullFromProvides throw here, instead of a
    // null ViewModelFactory being handed out.
    return Preconditions.checkNotNullFromProvides(ChooseRegionDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(provider));
  }
}
