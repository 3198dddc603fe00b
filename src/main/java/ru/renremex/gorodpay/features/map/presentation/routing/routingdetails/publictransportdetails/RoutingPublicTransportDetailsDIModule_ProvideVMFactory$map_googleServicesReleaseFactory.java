/*
 * Produces the ViewModelFactory for RoutingPublicTransportDetailsBinder by calling the matching
 * method on the singleton RoutingPublicTransportDetailsDIModule.INSTANCE. The module receives the
 * binder provider rather than a binder it has already obtained. This lets the returned factory
 * create binders on demand each time it needs one.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.publictransportdetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingPublicTransportDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<RoutingPublicTransportDetailsBinder>> {
  private final Provider<RoutingPublicTransportDetailsBinder> binderProvider;

  public RoutingPublicTransportDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<RoutingPublicTransportDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<RoutingPublicTransportDetailsBinder> get() {
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static RoutingPublicTransportDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<RoutingPublicTransportDetailsBinder> binderProvider) {
    return new RoutingPublicTransportDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<RoutingPublicTransportDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<RoutingPublicTransportDetailsBinder> binderProvider) {
    // checkNotNullFromProvides throws when the module returns null, so a missing ViewModelFactory
    // is reported at injection instead of at first use.
    return Preconditions.checkNotNullFromProvides(RoutingPublicTransportDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
