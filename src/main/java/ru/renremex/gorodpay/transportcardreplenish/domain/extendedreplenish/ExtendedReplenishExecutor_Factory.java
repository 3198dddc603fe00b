/*
 * Builds ExtendedReplenishExecutor instances for Dagger from eight dependencies: coroutine
 * dispatchers, app state and app event sources, an error handler, the transport cards service,
 * municipality settings, payment methods and analytics. The constructor only stores providers, and
 * nothing is resolved until get() runs. get() pulls one value from every provider and hands them
 * to newInstance, which calls the executor constructor. create returns a factory that holds the
 * providers, while newInstance builds an executor from values already in hand.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish;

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

public final class ExtendedReplenishExecutor_Factory implements Factory<ExtendedReplenishExecutor> {
  /**
   * Each field holds the provider for one executor dependency and is read only inside get().
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Providers are stored as given and none is called here, so building this factory triggers no
   * dependency creation.
   */
  public ExtendedReplenishExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ExtendedReplenishExecutor get() {
    // Providers are called in the order of newInstance's parameters, so any work they trigger
    // happens in that order. Nothing is cached in this class, and every call constructs a new
    // ExtendedReplenishExecutor.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), transportCardsServiceProvider.get(), municipalitiesSettingsRepositoryProvider.get(), paymentMethodsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers, exactly as the constructor does.
   */
  public static ExtendedReplenishExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ExtendedReplenishExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, transportCardsServiceProvider, municipalitiesSettingsRepositoryProvider, paymentMethodsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Builds the executor directly from resolved dependencies without involving any provider.
   * Arguments go to the constructor in the same order, and none is checked for null here.
   */
  public static ExtendedReplenishExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      TransportCardsService transportCardsService,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      PaymentMethodsRepository paymentMethodsRepository, AnalyticsManager analyticsManager) {
    return new ExtendedReplenishExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, transportCardsService, municipalitiesSettingsRepository, paymentMethodsRepository, analyticsManager);
  }
}
