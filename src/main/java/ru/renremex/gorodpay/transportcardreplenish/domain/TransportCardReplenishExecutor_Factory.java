/*
 * Builds TransportCardReplenishExecutor instances for Dagger from nine providers:
 * DispatchersProvider, a base URL string, app state and app event sources, an error handler, the
 * transport card service, the municipality settings and payment method repositories, and
 * analytics. get() resolves every provider and hands the values to newInstance, which is the only
 * place the executor constructor is called. create() only wraps the providers. Adding or removing
 * a dependency means updating the fields, both constructor argument lists, create() and
 * newInstance together, keeping the same parameter order in each.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository;

public final class TransportCardReplenishExecutor_Factory implements Factory<TransportCardReplenishExecutor> {
  /**
   * Each field holds a Provider instead of a value, so dependencies are resolved lazily and again
   * on each get().
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The base URL arrives as a plain String and is passed through unchanged as the executor's
   * second constructor argument.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get() is called.
   */
  public TransportCardReplenishExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<String> baseUrlProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TransportCardReplenishExecutor get() {
    // Java evaluates these arguments left to right, so providers are queried in constructor order.
    // If any provider's get() throws, construction stops before newInstance runs and no executor
    // is created.
    return newInstance(dispatchersProvider.get(), baseUrlProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), transportCardsServiceProvider.get(), municipalitiesSettingsRepositoryProvider.get(), paymentMethodsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * create() is equivalent to the constructor and likewise resolves no dependency at this point.
   */
  public static TransportCardReplenishExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<String> baseUrlProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TransportCardReplenishExecutor_Factory(dispatchersProvider, baseUrlProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, transportCardsServiceProvider, municipalitiesSettingsRepositoryProvider, paymentMethodsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers that already hold resolved values build an executor without providers. Each of
   * the nine arguments maps by position to the executor constructor, so their order must match it
   * exactly.
   */
  public static TransportCardReplenishExecutor newInstance(DispatchersProvider dispatchersProvider,
      String baseUrl, AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, TransportCardsService transportCardsService,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      PaymentMethodsRepository paymentMethodsRepository, AnalyticsManager analyticsManager) {
    return new TransportCardReplenishExecutor(dispatchersProvider, baseUrl, appStateSource, appEventsHandler, errorHandler, transportCardsService, municipalitiesSettingsRepository, paymentMethodsRepository, analyticsManager);
  }
}
