/*
 * Builds SettingsExecutor instances from twelve injected dependencies. These cover dispatchers,
 * app state and events, error handling, user info, the settings, transport-card and card services,
 * analytics, an initial SettingsScreenModel, the base URL repository and a push helper. The
 * constructor stores providers only, while get() resolves all of them in one pass and forwards the
 * values to newInstance, which calls the SettingsExecutor constructor. create and newInstance are
 * static, so callers can build the factory from providers or build the executor from already
 * resolved objects.
 */
package ru.renremex.gorodpay.features.profile.domain.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.common.CardsService;
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.corefeatures.push.data.utils.PushHelper;
import ru.renremex.gorodpay.features.profile.data.SettingsService;

public final class SettingsExecutor_Factory implements Factory<SettingsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Unlike the other fields, this name drops the Provider suffix. The field is a Provider of
   * UserInfoProvider, and get() must call it to obtain the UserInfoProvider itself.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<CardsService> cardsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the initial SettingsScreenModel that is handed straight to the executor. In the
   * entersecurity package, the screen model goes to the store factory instead.
   */
  private final Provider<SettingsScreenModel> initialModelProvider;

  private final Provider<BaseUrlRepository> baseUrlRepositoryProvider;

  private final Provider<PushHelper> pushHelperProvider;

  public SettingsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<CardsService> cardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsScreenModel> initialModelProvider,
      Provider<BaseUrlRepository> baseUrlRepositoryProvider,
      Provider<PushHelper> pushHelperProvider) {
    // These are assignments only, and no provider is invoked here, so constructing this factory
    // resolves nothing in the dependency graph.
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userInfoProvider = userInfoProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
    this.baseUrlRepositoryProvider = baseUrlRepositoryProvider;
    this.pushHelperProvider = pushHelperProvider;
  }

  @Override
  public SettingsExecutor get() {
    // Arguments are evaluated left to right, so the twelve providers are queried in field order.
    // Each get() call repeats all twelve lookups and builds a new SettingsExecutor, and whether
    // the dependencies are shared is decided by each binding's scope.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), userInfoProvider.get(), settingsServiceProvider.get(), transportCardsServiceProvider.get(), cardsServiceProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get(), baseUrlRepositoryProvider.get(), pushHelperProvider.get());
  }

  public static SettingsExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<CardsService> cardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsScreenModel> initialModelProvider,
      Provider<BaseUrlRepository> baseUrlRepositoryProvider,
      Provider<PushHelper> pushHelperProvider) {
    // The parameter order mirrors the constructor. Because every Provider here has a distinct type
    // argument and generics are invariant, swapping a pair fails to compile instead of miswiring.
    return new SettingsExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, userInfoProvider, settingsServiceProvider, transportCardsServiceProvider, cardsServiceProvider, analyticsManagerProvider, initialModelProvider, baseUrlRepositoryProvider, pushHelperProvider);
  }

  public static SettingsExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      UserInfoProvider userInfoProvider, SettingsService settingsService,
      TransportCardsService transportCardsService, CardsService cardsService,
      AnalyticsManager analyticsManager, SettingsScreenModel initialModel,
      BaseUrlRepository baseUrlRepository, PushHelper pushHelper) {
    // The parameter named dispatchers receives the resolved value of what the factory holds as
    // dispatchersProvider. Every argument reaches the executor unchanged, in the same order.
    return new SettingsExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, userInfoProvider, settingsService, transportCardsService, cardsService, analyticsManager, initialModel, baseUrlRepository, pushHelper);
  }
}
