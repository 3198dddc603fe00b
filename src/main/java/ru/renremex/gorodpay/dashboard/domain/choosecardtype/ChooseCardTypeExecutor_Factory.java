/*
 * Builds ChooseCardTypeExecutor instances for Dagger from nine providers covering dispatchers, app
 * state and app events, error handling, two card services, municipality settings, analytics and
 * NFC tag handling. The constructor only stores the providers. get() resolves each provider when
 * it is called and passes the values to newInstance, which calls the executor constructor in a
 * fixed argument order. The static create and newInstance methods let the wiring code build this
 * factory, or the executor itself, without an instance of this class.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService;
import ru.renremex.gorodpay.cards.data.common.CardsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;

public final class ChooseCardTypeExecutor_Factory implements Factory<ChooseCardTypeExecutor> {
  /**
   * These are held as providers, not as resolved values, so no dependency is fetched until get()
   * runs; each field matches one executor constructor argument.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CardsService> cardsServiceProvider;

  private final Provider<BankCardsService> bankCardsServiceProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  /**
   * The constructor only assigns the providers, so nothing is resolved or null-checked at
   * construction time.
   */
  public ChooseCardTypeExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CardsService> cardsServiceProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.bankCardsServiceProvider = bankCardsServiceProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
  }

  @Override
  public ChooseCardTypeExecutor get() {
    // The providers are resolved left to right in executor constructor order, and every get()
    // constructs a new executor; whether the nine dependencies are shared between executors
    // depends on how their providers are scoped.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), cardsServiceProvider.get(), bankCardsServiceProvider.get(), municipalitiesSettingsRepositoryProvider.get(), analyticsManagerProvider.get(), nfcTagHandlerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static ChooseCardTypeExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CardsService> cardsServiceProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider) {
    return new ChooseCardTypeExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, cardsServiceProvider, bankCardsServiceProvider, municipalitiesSettingsRepositoryProvider, analyticsManagerProvider, nfcTagHandlerProvider);
  }

  /**
   * The argument order must match ChooseCardTypeExecutor's constructor exactly, and get() routes
   * through here. If the executor's parameters change, this call and the provider list in get()
   * must change together.
   */
  public static ChooseCardTypeExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, CardsService cardsService, BankCardsService bankCardsService,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      AnalyticsManager analyticsManager, NfcTagHandler nfcTagHandler) {
    return new ChooseCardTypeExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, cardsService, bankCardsService, municipalitiesSettingsRepository, analyticsManager, nfcTagHandler);
  }
}
