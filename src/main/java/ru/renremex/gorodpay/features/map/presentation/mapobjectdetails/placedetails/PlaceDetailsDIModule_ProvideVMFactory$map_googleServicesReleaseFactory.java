/*
 * Supplies a ViewModelFactory for PlaceDetailsBinder by delegating to
 * provideVMFactory$map_googleServicesRelease on the PlaceDetailsDIModule singleton INSTANCE. The
 * binder provider itself is passed on, not a binder, so binder creation is left to whatever that
 * module method does with the provider. A null return from the module is rejected at once.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaceDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<PlaceDetailsBinder>> {
  private final Provider<PlaceDetailsBinder> providerProvider;

  public PlaceDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<PlaceDetailsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<PlaceDetailsBinder> get() {
    // Nothing is cached here, so every get() call invokes the module method again and returns its
    // result.
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static PlaceDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<PlaceDetailsBinder> providerProvider) {
    return new PlaceDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<PlaceDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<PlaceDetailsBinder> providerProvider) {
    // checkNotNullFromProvides throws on a null module result, so a null factory never leaves this
    // method.
    return Preconditions.checkNotNullFromProvides(PlaceDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(providerProvider));
  }
}
