/*
 * Dagger factory that constructs GoogleLocationSource, taking its Context from the provider each
 * time get() is called.
 */
package ru.renremex.gorodpay.features.map.data.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleLocationSource_Factory implements Factory<GoogleLocationSource> {
  private final Provider<Context> applicationContextProvider;

  public GoogleLocationSource_Factory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public GoogleLocationSource get() {
    return newInstance(applicationContextProvider.get());
  }

  public static GoogleLocationSource_Factory create(
      Provider<Context> applicationContextProvider) {
    return new GoogleLocationSource_Factory(applicationContextProvider);
  }

  /**
   * newInstance calls the constructor directly, so a caller already holding a Context can build
   * the source without a provider.
   */
  public static GoogleLocationSource newInstance(Context applicationContext) {
    return new GoogleLocationSource(applicationContext);
  }
}
