/*
 * Dagger factory for FavoritesService. get() takes a Retrofit from the injected provider and
 * passes it through the static provide method to MapDIModule.INSTANCE, which creates the service.
 */
package ru.renremex.gorodpay.features.map.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.features.map.data.favorites.FavoritesService;

public final class MapDIModule_ProvideFavoritesService$map_googleServicesReleaseFactory implements Factory<FavoritesService> {
  private final Provider<Retrofit> retrofitProvider;

  public MapDIModule_ProvideFavoritesService$map_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoritesService get() {
    return provideFavoritesService$map_googleServicesRelease(retrofitProvider.get());
  }

  public static MapDIModule_ProvideFavoritesService$map_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MapDIModule_ProvideFavoritesService$map_googleServicesReleaseFactory(retrofitProvider);
  }

  public static FavoritesService provideFavoritesService$map_googleServicesRelease(
      Retrofit retrofit) {
    // A null result from the module is rejected with a NullPointerException. This factory keeps no
    // instance, so every get() call invokes the module method again.
    return Preconditions.checkNotNullFromProvides(MapDIModule.INSTANCE.provideFavoritesService$map_googleServicesRelease(retrofit));
  }
}
