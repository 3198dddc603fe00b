/*
 * Builds ChangeRoutePointsExecutor instances for Dagger from a DispatchersProvider and an Android
 * Context. get() resolves both providers on every call and passes them to newInstance, which
 * invokes the constructor directly, so this class caches no executor.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.changeroutepoints;

import android.content.Context;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeRoutePointsExecutor_Factory implements Factory<ChangeRoutePointsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The Context comes from whatever binding the graph holds, because this class does not choose
   * it.
   */
  private final Provider<Context> contextProvider;

  public ChangeRoutePointsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<Context> contextProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChangeRoutePointsExecutor get() {
    return newInstance(dispatchersProvider.get(), contextProvider.get());
  }

  public static ChangeRoutePointsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<Context> contextProvider) {
    return new ChangeRoutePointsExecutor_Factory(dispatchersProvider, contextProvider);
  }

  public static ChangeRoutePointsExecutor newInstance(DispatchersProvider dispatchersProvider,
      Context context) {
    return new ChangeRoutePointsExecutor(dispatchersProvider, context);
  }
}
