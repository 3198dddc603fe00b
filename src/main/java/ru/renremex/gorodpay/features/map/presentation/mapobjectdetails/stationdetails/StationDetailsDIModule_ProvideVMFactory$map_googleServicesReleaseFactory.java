/*
 * Supplies a ViewModelFactory for StationDetailsBinder by delegating to the provider method on
 * StationDetailsDIModule's INSTANCE. It hands over the binder Provider itself rather than a
 * resolved binder, leaving it to the returned ViewModelFactory to decide when binders get built.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<StationDetailsBinder>> {
  private final Provider<StationDetailsBinder> binderProvider;

  public StationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(Provider<StationDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<StationDetailsBinder> get() {
    // binderProvider is passed unresolved, unlike the binder factories, which call get() on each
    // dependency first.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static StationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<StationDetailsBinder> binderProvider) {
    return new StationDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<StationDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<StationDetailsBinder> binderProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(StationDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
