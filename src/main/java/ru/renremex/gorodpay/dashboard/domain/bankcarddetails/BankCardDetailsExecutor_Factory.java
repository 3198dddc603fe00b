/*
 * Builds BankCardDetailsExecutor instances for Dagger from ten injected providers, one for each
 * constructor argument. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and passes them to newInstance().
 * newInstance() is the single place that calls the executor constructor, so it can also be used
 * directly with ready objects.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.bankcards.BankCardDetailsHistoryRepository;
import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService;
import ru.renremex.gorodpay.cards.data.common.CardsRepository;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;

/**
 * As a Dagger Factory this class acts as a Provider, and the graph calls get() whenever it needs
 * an executor.
 */
public final class BankCardDetailsExecutor_Factory implements Factory<BankCardDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<BankCardsService> bankCardsServiceProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * BankCardDetailsStoreFactory_Factory also asks for this initial screen model type. Each factory
   * makes its own get() call, so the executor and the store factory share one object only if the
   * binding behind the provider returns the same instance.
   */
  private final Provider<BankCardDetailsScreenModel> initialModelProvider;

  private final Provider<BankCardDetailsHistoryRepository> historyRepositoryProvider;

  /**
   * Only stores references and calls no provider, so a failing binding shows up on the first get()
   * rather than here.
   */
  public BankCardDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BankCardDetailsScreenModel> initialModelProvider,
      Provider<BankCardDetailsHistoryRepository> historyRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.bankCardsServiceProvider = bankCardsServiceProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public BankCardDetailsExecutor get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // from dispatchers first to the history repository last. Every get() makes a new executor, and
    // nothing is cached.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), bankCardsServiceProvider.get(), cardsRepositoryProvider.get(), municipalitiesSettingsRepositoryProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get(), historyRepositoryProvider.get());
  }

  /**
   * This static entry point does the same as the constructor, and its parameter list must stay in
   * the same order as the constructor's.
   */
  public static BankCardDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BankCardDetailsScreenModel> initialModelProvider,
      Provider<BankCardDetailsHistoryRepository> historyRepositoryProvider) {
    return new BankCardDetailsExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, bankCardsServiceProvider, cardsRepositoryProvider, municipalitiesSettingsRepositoryProvider, analyticsManagerProvider, initialModelProvider, historyRepositoryProvider);
  }

  /**
   * The positional order here must match the BankCardDetailsExecutor constructor exactly. All ten
   * parameter types differ, so a mismatch fails to compile rather than silently swapping
   * dependencies.
   */
  public static BankCardDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      BankCardsService bankCardsService, CardsRepository cardsRepository,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      AnalyticsManager analyticsManager, BankCardDetailsScreenModel initialModel,
      BankCardDetailsHistoryRepository historyRepository) {
    return new BankCardDetailsExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, bankCardsService, cardsRepository, municipalitiesSettingsRepository, analyticsManager, initialModel, historyRepository);
  }
}
