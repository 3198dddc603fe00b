/*
 * Builds EcartaReplenishExecutor objects for Dagger from seven providers: dispatchers, app state
 * source, app events handler, error handler, municipalities settings repository, payment methods
 * repository and analytics manager. The constructor only keeps the providers, so nothing is
 * resolved until get() runs. Each get() resolves all seven and passes them to newInstance, which
 * always calls the executor constructor, giving a distinct executor per call. This executor in
 * turn feeds EcartaReplenishStoreFactory_Factory, so every dependency listed here must be bindable
 * wherever the replenish store is requested.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository;

public final class EcartaReplenishExecutor_Factory implements Factory<EcartaReplenishExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Parameter order here must match the order create and newInstance use. Two providers of
   * different types swapped would not compile, but the order is still what ties each provider to
   * its constructor slot.
   */
  public EcartaReplenishExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EcartaReplenishExecutor get() {
    // The seven provider calls are evaluated left to right, so dispatchers resolve first and
    // analytics last. Whether each call returns a shared or a fresh object depends on how that
    // provider is bound, not on this class.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), municipalitiesSettingsRepositoryProvider.get(), paymentMethodsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static EcartaReplenishExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EcartaReplenishExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, municipalitiesSettingsRepositoryProvider, paymentMethodsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Can be called directly with ready values to build an executor without providers; no argument
   * is checked for null before the constructor runs.
   */
  public static EcartaReplenishExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      PaymentMethodsRepository paymentMethodsRepository, AnalyticsManager analyticsManager) {
    return new EcartaReplenishExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, municipalitiesSettingsRepository, paymentMethodsRepository, analyticsManager);
  }
}
