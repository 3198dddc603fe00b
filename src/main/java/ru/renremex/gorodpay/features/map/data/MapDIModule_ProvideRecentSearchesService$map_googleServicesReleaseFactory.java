/*
 * Dagger factory for RecentSearchesService. Each get() draws a Retrofit from its provider and
 * sends it through the static provide method into MapDIModule.INSTANCE. It then returns the
 * service that method creates, after a null check.
 */
package ru.renremex.gorodpay.features.map.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.features.map.data.search.RecentSearchesService;

public final class MapDIModule_ProvideRecentSearchesService$map_googleServicesReleaseFactory implements Factory<RecentSearchesService> {
  private final Provider<Retrofit> retrofitProvider;

  public MapDIModule_ProvideRecentSearchesService$map_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecentSearchesService get() {
    // No instance is stored, so every get() call runs the module method again.
    return provideRecentSearchesService$map_googleServicesRelease(retrofitProvider.get());
  }

  public static MapDIModule_ProvideRecentSearchesService$map_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MapDIModule_ProvideRecentSearchesService$map_googleServicesReleaseFactory(retrofitProvider);
  }

  public static RecentSearchesService provideRecentSearchesService$map_googleServicesRelease(
      Retrofit retrofit) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(MapDIModule.INSTANCE.provideRecentSearchesService$map_googleServicesRelease(retrofit));
  }
}
