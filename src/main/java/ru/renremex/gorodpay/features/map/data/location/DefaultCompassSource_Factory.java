/*
 * Dagger factory that builds DefaultCompassSource from a Context, which it resolves from its
 * provider on each get() call.
 */
package ru.renremex.gorodpay.features.map.data.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCompassSource_Factory implements Factory<DefaultCompassSource> {
  private final Provider<Context> applicationContextProvider;

  public DefaultCompassSource_Factory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public DefaultCompassSource get() {
    return newInstance(applicationContextProvider.get());
  }

  public static DefaultCompassSource_Factory create(
      Provider<Context> applicationContextProvider) {
    return new DefaultCompassSource_Factory(applicationContextProvider);
  }

  /**
   * The context goes straight to the constructor, and this factory never checks it for null.
   */
  public static DefaultCompassSource newInstance(Context applicationContext) {
    return new DefaultCompassSource(applicationContext);
  }
}
