/*
 * Supplies a ViewModelFactory for RoutingMapDetailsBinder by delegating to
 * RoutingMapDetailsDIModule.INSTANCE. It passes on the binder provider itself rather than a
 * resolved binder, so this class never creates a binder.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingMapDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<RoutingMapDetailsBinder>> {
  private final Provider<RoutingMapDetailsBinder> binderProvider;

  public RoutingMapDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<RoutingMapDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<RoutingMapDetailsBinder> get() {
    // The module method runs again on every get() call; this class caches nothing.
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static RoutingMapDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<RoutingMapDetailsBinder> binderProvider) {
    return new RoutingMapDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<RoutingMapDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<RoutingMapDetailsBinder> binderProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(RoutingMapDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
