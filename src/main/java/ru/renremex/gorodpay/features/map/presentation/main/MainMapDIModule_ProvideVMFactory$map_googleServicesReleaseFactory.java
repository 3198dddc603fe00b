/*
 * Supplies a ViewModelFactory<MainMapBinder> by handing the binder provider to MainMapDIModule's
 * single INSTANCE.
 */
package ru.renremex.gorodpay.features.map.presentation.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<MainMapBinder>> {
  private final Provider<MainMapBinder> binderProvider;

  public MainMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<MainMapBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<MainMapBinder> get() {
    // The Provider itself is passed rather than binderProvider.get(), so no MainMapBinder is built
    // when this runs; building one is left to the returned ViewModelFactory.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static MainMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<MainMapBinder> binderProvider) {
    return new MainMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<MainMapBinder> provideVMFactory$map_googleServicesRelease(
      Provider<MainMapBinder> binderProvider) {
    // Throws a NullPointerException if the module method returns null instead of a factory.
    return Preconditions.checkNotNullFromProvides(MainMapDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
