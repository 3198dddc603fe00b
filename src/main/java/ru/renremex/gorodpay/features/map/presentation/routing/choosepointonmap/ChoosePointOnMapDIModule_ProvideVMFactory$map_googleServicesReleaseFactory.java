/*
 * Supplies a ViewModelFactory for ChoosePointOnMapBinder through ChoosePointOnMapDIModule's
 * INSTANCE. The binder Provider is forwarded as is, so building a binder is left to the returned
 * factory. Any null result is rejected before it reaches callers.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosePointOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChoosePointOnMapBinder>> {
  private final Provider<ChoosePointOnMapBinder> binderProvider;

  public ChoosePointOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<ChoosePointOnMapBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ChoosePointOnMapBinder> get() {
    // binderProvider is handed over without calling get(), so no binder is created at this point.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static ChoosePointOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<ChoosePointOnMapBinder> binderProvider) {
    return new ChoosePointOnMapDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ChoosePointOnMapBinder> provideVMFactory$map_googleServicesRelease(
      Provider<ChoosePointOnMapBinder> binderProvider) {
    // Throws a NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(ChoosePointOnMapDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
