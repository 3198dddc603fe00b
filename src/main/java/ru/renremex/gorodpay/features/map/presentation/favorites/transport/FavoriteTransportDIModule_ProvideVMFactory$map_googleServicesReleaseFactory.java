/*
 * Supplies a ViewModelFactory for FavoriteTransportBinder by delegating to the provider method of
 * the FavoriteTransportDIModule singleton. The binder Provider itself is passed along, not a built
 * binder, so this factory never constructs a binder itself.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.transport;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteTransportDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<FavoriteTransportBinder>> {
  private final Provider<FavoriteTransportBinder> providerProvider;

  public FavoriteTransportDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<FavoriteTransportBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<FavoriteTransportBinder> get() {
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static FavoriteTransportDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<FavoriteTransportBinder> providerProvider) {
    return new FavoriteTransportDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<FavoriteTransportBinder> provideVMFactory$map_googleServicesRelease(
      Provider<FavoriteTransportBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory never
    // enters the dependency graph.
    return Preconditions.checkNotNullFromProvides(FavoriteTransportDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(provider));
  }
}
