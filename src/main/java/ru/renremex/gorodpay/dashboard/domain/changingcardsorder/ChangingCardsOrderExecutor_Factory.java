/*
 * Constructs ChangingCardsOrderExecutor for Dagger from six providers: dispatchers, a
 * DashboardService, app state, analytics, cards and municipality settings. The providers are only
 * stored until get(), which resolves each one once per call. get() forwards the values to
 * newInstance(), the one place that calls the executor constructor. Unlike the bank card details
 * executor, this one receives no initial screen model and no error handler.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.common.CardsRepository;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.dashboard.data.DashboardService;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;

/**
 * As a Dagger Factory this class acts as a Provider whose get() builds the executor on demand.
 */
public final class ChangingCardsOrderExecutor_Factory implements Factory<ChangingCardsOrderExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<DashboardService> serviceProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  /**
   * Only stores references, and no dependency is resolved until get().
   */
  public ChangingCardsOrderExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<DashboardService> serviceProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.serviceProvider = serviceProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
  }

  @Override
  public ChangingCardsOrderExecutor get() {
    // The providers are queried left to right in constructor order, and every call returns a new
    // executor.
    return newInstance(dispatchersProvider.get(), serviceProvider.get(), appStateSourceProvider.get(), analyticsManagerProvider.get(), cardsRepositoryProvider.get(), municipalitiesSettingsRepositoryProvider.get());
  }

  /**
   * create() and the constructor take the same six providers in the same order.
   */
  public static ChangingCardsOrderExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<DashboardService> serviceProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider) {
    return new ChangingCardsOrderExecutor_Factory(dispatchersProvider, serviceProvider, appStateSourceProvider, analyticsManagerProvider, cardsRepositoryProvider, municipalitiesSettingsRepositoryProvider);
  }

  /**
   * The parameter order mirrors the ChangingCardsOrderExecutor constructor. All six types are
   * distinct, so a mismatched order is a compile error rather than a silent swap.
   */
  public static ChangingCardsOrderExecutor newInstance(DispatchersProvider dispatchersProvider,
      DashboardService service, AppStateSource appStateSource, AnalyticsManager analyticsManager,
      CardsRepository cardsRepository,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository) {
    return new ChangingCardsOrderExecutor(dispatchersProvider, service, appStateSource, analyticsManager, cardsRepository, municipalitiesSettingsRepository);
  }
}
