/*
 * Supplies the ViewModelFactory for FavoritesBinder by handing the binder provider to
 * FavoritesDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<FavoritesBinder>> {
  private final Provider<FavoritesBinder> binderProvider;

  public FavoritesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<FavoritesBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<FavoritesBinder> get() {
    // Passes the provider unresolved, so calling get never builds a FavoritesBinder itself.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static FavoritesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<FavoritesBinder> binderProvider) {
    return new FavoritesDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<FavoritesBinder> provideVMFactory$map_googleServicesRelease(
      Provider<FavoritesBinder> binderProvider) {
    // checkNotNullFromProvides turns a null result from FavoritesDIModule into a
    // NullPointerException, so any ViewModelFactory that reaches the graph is never null.
    return Preconditions.checkNotNullFromProvides(FavoritesDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
