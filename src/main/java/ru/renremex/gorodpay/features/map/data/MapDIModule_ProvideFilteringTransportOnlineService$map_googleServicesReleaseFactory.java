/*
 * Dagger factory that supplies FilteringTransportOnlineService. get() resolves the Retrofit
 * dependency through its provider and forwards it to the static provide method, which calls
 * MapDIModule.INSTANCE and null-checks the result.
 */
package ru.renremex.gorodpay.features.map.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.features.map.data.transportonline.FilteringTransportOnlineService;

public final class MapDIModule_ProvideFilteringTransportOnlineService$map_googleServicesReleaseFactory implements Factory<FilteringTransportOnlineService> {
  private final Provider<Retrofit> retrofitProvider;

  public MapDIModule_ProvideFilteringTransportOnlineService$map_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilteringTransportOnlineService get() {
    // The Retrofit provider is queried only here, so constructing or creating the factory never
    // builds Retrofit.
    return provideFilteringTransportOnlineService$map_googleServicesRelease(retrofitProvider.get());
  }

  public static MapDIModule_ProvideFilteringTransportOnlineService$map_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MapDIModule_ProvideFilteringTransportOnlineService$map_googleServicesReleaseFactory(retrofitProvider);
  }

  public static FilteringTransportOnlineService provideFilteringTransportOnlineService$map_googleServicesRelease(
      Retrofit retrofit) {
    // Callers that already hold a Retrofit can use this static method and skip the factory
    // instance. A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(MapDIModule.INSTANCE.provideFilteringTransportOnlineService$map_googleServicesRelease(retrofit));
  }
}
