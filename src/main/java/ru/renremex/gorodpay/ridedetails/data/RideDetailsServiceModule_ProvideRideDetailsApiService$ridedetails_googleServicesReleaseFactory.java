/*
 * Supplies Dagger with a RideDetailsService by resolving a Retrofit instance and handing it to the
 * singleton RideDetailsServiceModule.INSTANCE. Each get call resolves Retrofit again and calls the
 * module, so whether the service is reused depends on the module and on any scoping around this
 * factory. If the module returns null, checkNotNullFromProvides throws.
 */
package ru.renremex.gorodpay.ridedetails.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RideDetailsServiceModule_ProvideRideDetailsApiService$ridedetails_googleServicesReleaseFactory implements Factory<RideDetailsService> {
  private final Provider<Retrofit> retrofitProvider;

  public RideDetailsServiceModule_ProvideRideDetailsApiService$ridedetails_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RideDetailsService get() {
    return provideRideDetailsApiService$ridedetails_googleServicesRelease(retrofitProvider.get());
  }

  public static RideDetailsServiceModule_ProvideRideDetailsApiService$ridedetails_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RideDetailsServiceModule_ProvideRideDetailsApiService$ridedetails_googleServicesReleaseFactory(retrofitProvider);
  }

  /**
   * Static form for callers that already hold a Retrofit instance.
   */
  public static RideDetailsService provideRideDetailsApiService$ridedetails_googleServicesRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RideDetailsServiceModule.INSTANCE.provideRideDetailsApiService$ridedetails_googleServicesRelease(retrofit));
  }
}
