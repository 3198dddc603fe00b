/*
 * Builds HomeExecutor instances from three dependencies: a DispatchersProvider, a
 * NotificationLinkSource and an AnalyticsManager. The get path resolves each provider at call
 * time, while the static newInstance lets callers that already hold the dependencies build an
 * executor directly. No state is kept beyond the three providers, and every get call creates a new
 * executor.
 */
package ru.renremex.gorodpay.features.home.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource;

public final class HomeExecutor_Factory implements Factory<HomeExecutor> {
  /**
   * Providers are kept instead of values so each dependency is resolved only when get runs, and
   * again on every call.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<NotificationLinkSource> notificationLinkSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HomeExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.notificationLinkSourceProvider = notificationLinkSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HomeExecutor get() {
    // Arguments are fetched in constructor order: dispatchers, notification link source, then
    // analytics manager.
    return newInstance(dispatchersProvider.get(), notificationLinkSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static HomeExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HomeExecutor_Factory(dispatchersProvider, notificationLinkSourceProvider, analyticsManagerProvider);
  }

  public static HomeExecutor newInstance(DispatchersProvider dispatchersProvider,
      NotificationLinkSource notificationLinkSource, AnalyticsManager analyticsManager) {
    return new HomeExecutor(dispatchersProvider, notificationLinkSource, analyticsManager);
  }
}
