/*
 * Supplies a ViewModelFactory for RouteDetailsBinder by delegating to
 * provideVMFactory$map_googleServicesRelease on the RouteDetailsDIModule singleton INSTANCE. The
 * binder provider is handed on unresolved, so binder creation is left to that module method. A
 * null return from the module is rejected before it can be handed out.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.routedetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<RouteDetailsBinder>> {
  private final Provider<RouteDetailsBinder> providerProvider;

  public RouteDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<RouteDetailsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<RouteDetailsBinder> get() {
    // No result is cached here, so every get() call invokes the module method again.
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static RouteDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<RouteDetailsBinder> providerProvider) {
    return new RouteDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<RouteDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<RouteDetailsBinder> providerProvider) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null factory.
    return Preconditions.checkNotNullFromProvides(RouteDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(providerProvider));
  }
}
