/*
 * Supplies TrainTicketService for Dagger by resolving a Retrofit instance and passing it to the
 * provide method on the TrainTicketDIModule singleton. get() reads the Retrofit provider on each
 * call. The static create and provide methods let wiring code build the factory or call the module
 * directly.
 */
package ru.renremex.gorodpay.trainticket.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrainTicketDIModule_ProvideTrainTicketApiService$trainticket_googleServicesReleaseFactory implements Factory<TrainTicketService> {
  private final Provider<Retrofit> retrofitProvider;

  public TrainTicketDIModule_ProvideTrainTicketApiService$trainticket_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrainTicketService get() {
    return provideTrainTicketApiService$trainticket_googleServicesRelease(retrofitProvider.get());
  }

  public static TrainTicketDIModule_ProvideTrainTicketApiService$trainticket_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TrainTicketDIModule_ProvideTrainTicketApiService$trainticket_googleServicesReleaseFactory(retrofitProvider);
  }

  public static TrainTicketService provideTrainTicketApiService$trainticket_googleServicesRelease(
      Retrofit retrofit) {
    // Throws if the module returns null, so a null service never reaches a dependent.
    return Preconditions.checkNotNullFromProvides(TrainTicketDIModule.INSTANCE.provideTrainTicketApiService$trainticket_googleServicesRelease(retrofit));
  }
}
