/*
 * Builds BuyTicketExecutor instances for Dagger from nine providers covering dispatchers, app
 * state and events, error handling, user info, the ticket, municipality settings and payment
 * method repositories, and analytics. The constructor and create only store the providers; nothing
 * is resolved until get() runs. get() then resolves every provider in constructor order and passes
 * the values to newInstance, which calls the executor constructor, so a new executor is made on
 * each call.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.data.api.settings.UserInfoService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository;
import ru.renremex.gorodpay.trainticket.data.buyticket.BuyTicketRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuyTicketExecutor_Factory implements Factory<BuyTicketExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> eventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<BuyTicketRepository> buyTicketRepositoryProvider;

  // Despite its general name this carries the MunicipalitiesSettingsRepository and feeds the
  // seventh argument, repository, of newInstance.
  private final Provider<MunicipalitiesSettingsRepository> repositoryProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BuyTicketExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> eventsHandlerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<BuyTicketRepository> buyTicketRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> repositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.eventsHandlerProvider = eventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.buyTicketRepositoryProvider = buyTicketRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BuyTicketExecutor get() {
    // All nine providers are asked on every call, so providers that build fresh objects give each
    // executor its own dependencies; if any provider throws, no executor is returned.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), eventsHandlerProvider.get(), errorHandlerProvider.get(), userInfoServiceProvider.get(), buyTicketRepositoryProvider.get(), repositoryProvider.get(), paymentMethodsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static BuyTicketExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> eventsHandlerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<BuyTicketRepository> buyTicketRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> repositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Static equivalent of the constructor; it stores the nine providers without calling any of
    // them.
    return new BuyTicketExecutor_Factory(dispatchersProvider, appStateSourceProvider, eventsHandlerProvider, errorHandlerProvider, userInfoServiceProvider, buyTicketRepositoryProvider, repositoryProvider, paymentMethodsRepositoryProvider, analyticsManagerProvider);
  }

  // Lets a caller build an executor from values already at hand, skipping the providers entirely.
  public static BuyTicketExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler eventsHandler,
      ErrorHandler errorHandler, UserInfoService userInfoService,
      BuyTicketRepository buyTicketRepository, MunicipalitiesSettingsRepository repository,
      PaymentMethodsRepository paymentMethodsRepository, AnalyticsManager analyticsManager) {
    // Plain constructor call with no null checks: a null value from any provider reaches the
    // executor unchanged.
    return new BuyTicketExecutor(dispatchersProvider, appStateSource, eventsHandler, errorHandler, userInfoService, buyTicketRepository, repository, paymentMethodsRepository, analyticsManager);
  }
}
