/*
 * Supplies a ViewModelFactory for FavoriteRenameBinder by delegating to the provider method of the
 * FavoriteRenameDIModule singleton. The binder Provider itself is passed along, not a built
 * binder, so this factory never constructs a binder itself.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteRenameDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<FavoriteRenameBinder>> {
  private final Provider<FavoriteRenameBinder> providerProvider;

  public FavoriteRenameDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<FavoriteRenameBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<FavoriteRenameBinder> get() {
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static FavoriteRenameDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<FavoriteRenameBinder> providerProvider) {
    return new FavoriteRenameDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<FavoriteRenameBinder> provideVMFactory$map_googleServicesRelease(
      Provider<FavoriteRenameBinder> provider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(FavoriteRenameDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(provider));
  }
}
