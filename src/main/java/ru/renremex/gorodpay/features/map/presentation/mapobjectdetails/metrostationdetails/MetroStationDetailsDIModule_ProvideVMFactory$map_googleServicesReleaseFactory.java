/*
 * Supplies a ViewModelFactory<MetroStationDetailsBinder> by passing the binder provider to
 * MetroStationDetailsDIModule's single INSTANCE. get() does no work of its own beyond that
 * delegation.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetroStationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<MetroStationDetailsBinder>> {
  private final Provider<MetroStationDetailsBinder> binderProvider;

  public MetroStationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<MetroStationDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<MetroStationDetailsBinder> get() {
    // The provider is handed over unresolved, so no MetroStationDetailsBinder is constructed here.
    // That is left to the returned factory, which can ask the provider when it needs a binder.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static MetroStationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<MetroStationDetailsBinder> binderProvider) {
    return new MetroStationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<MetroStationDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<MetroStationDetailsBinder> binderProvider) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException at this point, rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(MetroStationDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
