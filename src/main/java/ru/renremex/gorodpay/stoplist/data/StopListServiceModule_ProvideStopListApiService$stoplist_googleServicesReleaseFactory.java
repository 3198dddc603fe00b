/*
 * Dagger factory for StopListService. Each get resolves the Retrofit provider and passes that
 * Retrofit to the provide method on StopListServiceModule.INSTANCE. The static provide method
 * wraps the result in checkNotNullFromProvides, which throws a NullPointerException when the
 * module returns null, so get never returns null.
 */
package ru.renremex.gorodpay.stoplist.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StopListServiceModule_ProvideStopListApiService$stoplist_googleServicesReleaseFactory implements Factory<StopListService> {
  private final Provider<Retrofit> retrofitProvider;

  public StopListServiceModule_ProvideStopListApiService$stoplist_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StopListService get() {
    // Retrofit is fetched when get runs, not at construction, so this factory can exist before
    // Retrofit is available.
    return provideStopListApiService$stoplist_googleServicesRelease(retrofitProvider.get());
  }

  public static StopListServiceModule_ProvideStopListApiService$stoplist_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new StopListServiceModule_ProvideStopListApiService$stoplist_googleServicesReleaseFactory(retrofitProvider);
  }

  public static StopListService provideStopListApiService$stoplist_googleServicesRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(StopListServiceModule.INSTANCE.provideStopListApiService$stoplist_googleServicesRelease(retrofit));
  }
}
