/*
 * Builds NotificationsExecutor instances for Dagger from eight dependency providers: dispatchers,
 * the notifications service, the app state and event sources, an error handler, the notification
 * link source, analytics and Moshi. The constructor only stores the providers, and nothing is
 * resolved until get(). get() asks each provider for a value and passes the values through
 * newInstance to the executor constructor. create is the static entry point for wiring providers,
 * and newInstance is the one for construction with ready values.
 */
package ru.renremex.gorodpay.notifications.domain;

import com.dravotra.mvi.common.DispatchersProvider;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource;

public final class NotificationsExecutor_Factory implements Factory<NotificationsExecutor> {
  /**
   * Each field is a lazy source that is read at every get(), not at construction. The dependencies
   * therefore need not exist when this factory is created.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NotificationLinkSource> notificationLinkSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Moshi> moshiProvider;

  public NotificationsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Moshi> moshiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.notificationLinkSourceProvider = notificationLinkSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public NotificationsExecutor get() {
    // Providers are resolved left to right in the constructor's parameter order, and nothing is
    // cached. Every call yields a new NotificationsExecutor built from whatever each provider
    // returns at that moment.
    return newInstance(dispatchersProvider.get(), notificationsServiceProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), notificationLinkSourceProvider.get(), analyticsManagerProvider.get(), moshiProvider.get());
  }

  public static NotificationsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Moshi> moshiProvider) {
    // Only wraps the given providers and resolves none of them.
    return new NotificationsExecutor_Factory(dispatchersProvider, notificationsServiceProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, notificationLinkSourceProvider, analyticsManagerProvider, moshiProvider);
  }

  /**
   * Skips providers entirely. Callers must pass already resolved dependencies in the constructor's
   * order, and no null checks happen here.
   */
  public static NotificationsExecutor newInstance(DispatchersProvider dispatchersProvider,
      NotificationsService notificationsService, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      NotificationLinkSource notificationLinkSource, AnalyticsManager analyticsManager,
      Moshi moshi) {
    return new NotificationsExecutor(dispatchersProvider, notificationsService, appStateSource, appEventsHandler, errorHandler, notificationLinkSource, analyticsManager, moshi);
  }
}
