/*
 * Builds ErrorHandlerImpl for a Dagger graph from one AnalyticsManager provider. get pulls the
 * manager on every call and passes it to newInstance, which calls the constructor directly.
 */
package ru.renremex.gorodpay.domain.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class ErrorHandlerImpl_Factory implements Factory<ErrorHandlerImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ErrorHandlerImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ErrorHandlerImpl get() {
    // Makes a separate ErrorHandlerImpl on each call and keeps no reference to it.
    return newInstance(analyticsManagerProvider.get());
  }

  public static ErrorHandlerImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ErrorHandlerImpl_Factory(analyticsManagerProvider);
  }

  public static ErrorHandlerImpl newInstance(AnalyticsManager analyticsManager) {
    return new ErrorHandlerImpl(analyticsManager);
  }
}
