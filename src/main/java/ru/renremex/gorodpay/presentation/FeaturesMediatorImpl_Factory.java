/*
 * Builds FeaturesMediatorImpl objects from a FlowCicerone<AppRouter> provider. get resolves the
 * provider on every call and passes the result to newInstance, which just calls the constructor.
 * create only wraps the provider and resolves nothing itself.
 */
package ru.renremex.gorodpay.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class FeaturesMediatorImpl_Factory implements Factory<FeaturesMediatorImpl> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneProvider;

  public FeaturesMediatorImpl_Factory(Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public FeaturesMediatorImpl get() {
    // There is no caching here, so each call constructs a new mediator.
    return newInstance(flowCiceroneProvider.get());
  }

  public static FeaturesMediatorImpl_Factory create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    return new FeaturesMediatorImpl_Factory(flowCiceroneProvider);
  }

  public static FeaturesMediatorImpl newInstance(FlowCicerone<AppRouter> flowCicerone) {
    return new FeaturesMediatorImpl(flowCicerone);
  }
}
