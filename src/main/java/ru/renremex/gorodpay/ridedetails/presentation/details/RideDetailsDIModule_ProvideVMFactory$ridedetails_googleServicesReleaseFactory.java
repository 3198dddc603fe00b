/*
 * Supplies a ViewModelFactory for RideDetailsBinder. It passes the binder provider itself to the
 * presentation-layer RideDetailsDIModule.INSTANCE and rejects a null result.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailsDIModule_ProvideVMFactory$ridedetails_googleServicesReleaseFactory implements Factory<ViewModelFactory<RideDetailsBinder>> {
  private final Provider<RideDetailsBinder> binderProvider;

  public RideDetailsDIModule_ProvideVMFactory$ridedetails_googleServicesReleaseFactory(
      Provider<RideDetailsBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<RideDetailsBinder> get() {
    // The Provider is passed instead of binderProvider.get(), so creating the view-model factory
    // builds no binder. Any binder must come from that provider later.
    return provideVMFactory$ridedetails_googleServicesRelease(binderProvider);
  }

  public static RideDetailsDIModule_ProvideVMFactory$ridedetails_googleServicesReleaseFactory create(
      Provider<RideDetailsBinder> binderProvider) {
    return new RideDetailsDIModule_ProvideVMFactory$ridedetails_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<RideDetailsBinder> provideVMFactory$ridedetails_googleServicesRelease(
      Provider<RideDetailsBinder> binderProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RideDetailsDIModule.INSTANCE.provideVMFactory$ridedetails_googleServicesRelease(binderProvider));
  }
}
