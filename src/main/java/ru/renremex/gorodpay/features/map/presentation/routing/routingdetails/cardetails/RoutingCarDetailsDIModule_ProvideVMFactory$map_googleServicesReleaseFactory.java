/*
 * Supplies the ViewModelFactory for RoutingCarDetailsBinder by passing the binder provider to the
 * singleton RoutingCarDetailsDIModule.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.cardetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingCarDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<RoutingCarDetailsBinder>> {
  private final Provider<RoutingCarDetailsBinder> providerProvider;

  public RoutingCarDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<RoutingCarDetailsBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<RoutingCarDetailsBinder> get() {
    // Passes the provider itself, not a binder, so no binder is built when the factory is
    // obtained; one is built only when the ViewModelFactory calls the provider.
    return provideVMFactory$map_googleServicesRelease(providerProvider);
  }

  public static RoutingCarDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<RoutingCarDetailsBinder> providerProvider) {
    return new RoutingCarDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<RoutingCarDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<RoutingCarDetailsBinder> providerProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null factory.
    return Preconditions.checkNotNullFromProvides(RoutingCarDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(providerProvider));
  }
}
