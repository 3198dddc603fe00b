/*
 * Dagger factory that builds the MapService from a Retrofit instance. Each get() call pulls a
 * Retrofit from the provider and hands it to the static provide method. That method delegates to
 * the provider method on the MapDIModule singleton.
 */
package ru.renremex.gorodpay.features.map.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.features.map.data.main.MapService;

public final class MapDIModule_ProvideDGisApiService$map_googleServicesReleaseFactory implements Factory<MapService> {
  private final Provider<Retrofit> retrofitProvider;

  public MapDIModule_ProvideDGisApiService$map_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapService get() {
    return provideDGisApiService$map_googleServicesRelease(retrofitProvider.get());
  }

  public static MapDIModule_ProvideDGisApiService$map_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MapDIModule_ProvideDGisApiService$map_googleServicesReleaseFactory(retrofitProvider);
  }

  public static MapService provideDGisApiService$map_googleServicesRelease(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null MapService fails here rather than where it is injected.
    return Preconditions.checkNotNullFromProvides(MapDIModule.INSTANCE.provideDGisApiService$map_googleServicesRelease(retrofit));
  }
}
