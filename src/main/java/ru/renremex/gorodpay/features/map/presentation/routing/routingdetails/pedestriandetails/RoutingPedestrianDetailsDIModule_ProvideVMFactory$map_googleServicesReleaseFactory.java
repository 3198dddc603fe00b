/*
 * Supplies the ViewModelFactory for RoutingPedestrianDetailsBinder by delegating to the singleton
 * RoutingPedestrianDetailsDIModule.INSTANCE. The binder provider itself is passed on, not a
 * resolved binder. The module's factory can therefore request a binder whenever it needs one
 * instead of receiving a single binder at injection time.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.pedestriandetails;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutingPedestrianDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory implements Factory<ViewModelFactory<RoutingPedestrianDetailsBinder>> {
  private final Provider<RoutingPedestrianDetailsBinder> binderProvider;

  public RoutingPedestrianDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(
      Provider<RoutingPedestrianDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<RoutingPedestrianDetailsBinder> get() {
    return provideVMFactory$map_googleServicesRelease(binderProvider);
  }

  public static RoutingPedestrianDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory create(
      Provider<RoutingPedestrianDetailsBinder> binderProvider) {
    return new RoutingPedestrianDetailsDIModule_ProvideVMFactory$map_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<RoutingPedestrianDetailsBinder> provideVMFactory$map_googleServicesRelease(
      Provider<RoutingPedestrianDetailsBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing factory
    // fails here at injection instead of later when it is used.
    return Preconditions.checkNotNullFromProvides(RoutingPedestrianDetailsDIModule.INSTANCE.provideVMFactory$map_googleServicesRelease(binderProvider));
  }
}
