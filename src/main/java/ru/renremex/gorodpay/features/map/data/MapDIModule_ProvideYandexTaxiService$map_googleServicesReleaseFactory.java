/*
 * Dagger factory for YandexTaxiService. It passes a Retrofit from its provider through the static
 * helper below into the provide method on MapDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.features.map.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiService;

public final class MapDIModule_ProvideYandexTaxiService$map_googleServicesReleaseFactory implements Factory<YandexTaxiService> {
  private final Provider<Retrofit> retrofitProvider;

  public MapDIModule_ProvideYandexTaxiService$map_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public YandexTaxiService get() {
    // Retrofit is pulled from the provider only when a service is requested, so creating the
    // factory builds nothing.
    return provideYandexTaxiService$map_googleServicesRelease(retrofitProvider.get());
  }

  public static MapDIModule_ProvideYandexTaxiService$map_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new MapDIModule_ProvideYandexTaxiService$map_googleServicesReleaseFactory(retrofitProvider);
  }

  public static YandexTaxiService provideYandexTaxiService$map_googleServicesRelease(
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(MapDIModule.INSTANCE.provideYandexTaxiService$map_googleServicesRelease(retrofit));
  }
}
