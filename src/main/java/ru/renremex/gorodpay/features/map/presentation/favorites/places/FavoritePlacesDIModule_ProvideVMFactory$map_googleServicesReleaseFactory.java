/*
 * Supplies a ViewModelFactory for FavoritePlacesBinder by delegating to the provider method of the
 * FavoritePlacesDIModule singleton. The binder Provider itself is handed over, not a built binder,
 * so this factory never constructs a binder itself.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.places;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritePlacesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<FavoritePlacesBinder>> {
  private final Provider<FavoritePlacesBinder> providerProvider;

  public FavoritePlacesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<FavoritePlacesBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<FavoritePlacesBinder> get() {
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static FavoritePlacesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<FavoritePlacesBinder> providerProvider) {
    return new FavoritePlacesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<FavoritePlacesBinder> provideVMFactory$map_googleServicesRelease(
      Provider<FavoritePlacesBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(FavoritePlacesDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(provider));
  }
}
