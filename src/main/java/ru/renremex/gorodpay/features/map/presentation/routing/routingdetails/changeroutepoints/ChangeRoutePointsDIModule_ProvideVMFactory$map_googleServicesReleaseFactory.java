/*
 * Supplies the ViewModelFactory for ChangeRoutePointsBinder by passing the binder provider to the
 * singleton ChangeRoutePointsDIModule.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.changeroutepoints;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeRoutePointsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChangeRoutePointsBinder>> {
  private final Provider<ChangeRoutePointsBinder> providerProvider;

  public ChangeRoutePointsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<ChangeRoutePointsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<ChangeRoutePointsBinder> get() {
    // Passes the provider itself rather than a binder, so obtaining the factory builds no binder;
    // one is built only when the ViewModelFactory calls the provider.
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static ChangeRoutePointsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<ChangeRoutePointsBinder> providerProvider) {
    return new ChangeRoutePointsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<ChangeRoutePointsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<ChangeRoutePointsBinder> providerProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never gets a null factory.
    return Preconditions.checkNotNullFromProvides(ChangeRoutePointsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(providerProvider));
  }
}
