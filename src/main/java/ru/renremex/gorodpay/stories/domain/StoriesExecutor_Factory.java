/*
 * Builds StoriesExecutor instances for Dagger from four dependencies: dispatchers, analytics, an
 * app-state source and a notification-link source. create wraps the providers once. Every get then
 * resolves each provider and passes the results to newInstance, which constructs a new executor on
 * each call.
 */
package ru.renremex.gorodpay.stories.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource;

public final class StoriesExecutor_Factory implements Factory<StoriesExecutor> {
  /**
   * Providers are stored instead of resolved values, so each dependency is fetched only when get
   * runs, and again on every call.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<NotificationLinkSource> notificationLinkSourceProvider;

  public StoriesExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.notificationLinkSourceProvider = notificationLinkSourceProvider;
  }

  @Override
  public StoriesExecutor get() {
    // Arguments are resolved left to right in constructor order; a provider that throws stops
    // construction before the later providers are queried.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get(), appStateSourceProvider.get(), notificationLinkSourceProvider.get());
  }

  public static StoriesExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider) {
    return new StoriesExecutor_Factory(dispatchersProvider, analyticsManagerProvider, appStateSourceProvider, notificationLinkSourceProvider);
  }

  /**
   * Constructs directly from dependencies already in hand; get routes through here, so both paths
   * build the executor the same way.
   */
  public static StoriesExecutor newInstance(DispatchersProvider dispatchers,
      AnalyticsManager analyticsManager, AppStateSource appStateSource,
      NotificationLinkSource notificationLinkSource) {
    return new StoriesExecutor(dispatchers, analyticsManager, appStateSource, notificationLinkSource);
  }
}
