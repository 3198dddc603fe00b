/*
 * Supplies the ViewModelFactory for AddFavoriteOnMapBinder by passing the binder provider to
 * AddFavoriteOnMapDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFavoriteOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<AddFavoriteOnMapBinder>> {
  private final Provider<AddFavoriteOnMapBinder> binderProvider;

  public AddFavoriteOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<AddFavoriteOnMapBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<AddFavoriteOnMapBinder> get() {
    // The Provider itself is passed on rather than a resolved binder, so calling get never builds
    // an AddFavoriteOnMapBinder. Resolving a binder is left to whatever ends up holding the
    // provider.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static AddFavoriteOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<AddFavoriteOnMapBinder> binderProvider) {
    return new AddFavoriteOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<AddFavoriteOnMapBinder> provideVMFactory$map_googleServicesRelease(
      Provider<AddFavoriteOnMapBinder> binderProvider) {
    // A null return from the module ends in a NullPointerException here, rather than surfacing
    // later in a caller.
    return Preconditions.checkNotNullFromProvides(AddFavoriteOnMapDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
