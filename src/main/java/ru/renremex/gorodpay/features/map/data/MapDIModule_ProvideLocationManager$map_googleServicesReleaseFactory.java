/*
 * Dagger factory for the Android LocationManager. get() asks the Context provider for a context
 * and passes it through the static helper to the provider method on MapDIModule.INSTANCE, which
 * null-checks the result.
 */
package ru.renremex.gorodpay.features.map.data;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapDIModule_ProvideLocationManager$map_googleServicesReleaseFactory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public MapDIModule_ProvideLocationManager$map_googleServicesReleaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager$map_googleServicesRelease(contextProvider.get());
  }

  public static MapDIModule_ProvideLocationManager$map_googleServicesReleaseFactory create(
      Provider<Context> contextProvider) {
    return new MapDIModule_ProvideLocationManager$map_googleServicesReleaseFactory(contextProvider);
  }

  public static LocationManager provideLocationManager$map_googleServicesRelease(
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a
    // missing LocationManager fails at the point of provision.
    return Preconditions.checkNotNullFromProvides(MapDIModule.INSTANCE.provideLocationManager$map_googleServicesRelease(context));
  }
}
