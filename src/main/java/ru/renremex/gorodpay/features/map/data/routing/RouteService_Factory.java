/*
 * Builds RouteService objects for Dagger by taking a ru.dgis.sdk Context from the held provider
 * and passing it to the RouteService constructor.
 */
package ru.renremex.gorodpay.features.map.data.routing;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dgis.sdk.Context;

public final class RouteService_Factory implements Factory<RouteService> {
  private final Provider<Context> contextProvider;

  public RouteService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteService get() {
    // The provider is asked again on every call, and a fresh RouteService is always constructed.
    return newInstance(contextProvider.get());
  }

  public static RouteService_Factory create(Provider<Context> contextProvider) {
    return new RouteService_Factory(contextProvider);
  }

  public static RouteService newInstance(Context context) {
    return new RouteService(context);
  }
}
