/*
 * Builds ConfirmReplenishExecutor instances from seven Providers: dispatchers, app state source,
 * app events handler, error handler, transport cards service, user info service and analytics
 * manager. The Providers are stored by the constructor or by create(). Each get() call pulls one
 * value from every Provider and passes them, in that fixed order, to newInstance, which calls the
 * executor's constructor. Because nothing is cached, every get() returns a new executor. Callers
 * that already hold the dependencies can skip the Providers and call newInstance directly.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class ConfirmReplenishExecutor_Factory implements Factory<ConfirmReplenishExecutor> {
  /**
   * The Providers are only read inside get(), so a dependency is not resolved until an executor is
   * actually requested.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConfirmReplenishExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConfirmReplenishExecutor get() {
    // Each Provider's get() is called once per executor, left to right. If one of them throws, no
    // executor is created and the later Providers are not queried.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), transportCardsServiceProvider.get(), userInfoServiceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven Providers in the same order.
   */
  public static ConfirmReplenishExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConfirmReplenishExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, transportCardsServiceProvider, userInfoServiceProvider, analyticsManagerProvider);
  }

  public static ConfirmReplenishExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      TransportCardsService transportCardsService, UserInfoService userInfoService,
      AnalyticsManager analyticsManager) {
    // Pure pass-through: no checks are made here, so any null argument goes straight into the
    // executor's constructor.
    return new ConfirmReplenishExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, transportCardsService, userInfoService, analyticsManager);
  }
}
