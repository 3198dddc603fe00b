/*
 * Supplies a RideDetailsStore. It takes a RideDetailsStoreFactory from its provider, hands it to
 * RideDetailsDIModule.INSTANCE, and rejects a null result.
 */
package ru.renremex.gorodpay.ridedetails.domain.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RideDetailsDIModule_ProvideRideDetailsStore$ridedetails_googleServicesReleaseFactory implements Factory<RideDetailsStore> {
  /**
   * This provider is asked once per get() call. The class keeps no store of its own, so whether a
   * store is reused is decided outside this class.
   */
  private final Provider<RideDetailsStoreFactory> factoryProvider;

  public RideDetailsDIModule_ProvideRideDetailsStore$ridedetails_googleServicesReleaseFactory(
      Provider<RideDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RideDetailsStore get() {
    return provideRideDetailsStore$ridedetails_googleServicesRelease(factoryProvider.get());
  }

  public static RideDetailsDIModule_ProvideRideDetailsStore$ridedetails_googleServicesReleaseFactory create(
      Provider<RideDetailsStoreFactory> factoryProvider) {
    return new RideDetailsDIModule_ProvideRideDetailsStore$ridedetails_googleServicesReleaseFactory(factoryProvider);
  }

  public static RideDetailsStore provideRideDetailsStore$ridedetails_googleServicesRelease(
      RideDetailsStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller of get() never receives a null store.
    return Preconditions.checkNotNullFromProvides(RideDetailsDIModule.INSTANCE.provideRideDetailsStore$ridedetails_googleServicesRelease(factory));
  }
}
