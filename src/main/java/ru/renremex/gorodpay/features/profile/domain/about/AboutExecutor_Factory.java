/*
 * Builds AboutExecutor objects for the injection graph from a dispatchers provider and an
 * analytics manager, both drawn from providers at the moment get is called.
 */
package ru.renremex.gorodpay.features.profile.domain.about;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class AboutExecutor_Factory implements Factory<AboutExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AboutExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AboutExecutor get() {
    // Each call queries both providers again and constructs a new executor; any sharing depends on
    // the scopes of the providers passed in.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static AboutExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AboutExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static AboutExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    return new AboutExecutor(dispatchersProvider, analyticsManager);
  }
}
