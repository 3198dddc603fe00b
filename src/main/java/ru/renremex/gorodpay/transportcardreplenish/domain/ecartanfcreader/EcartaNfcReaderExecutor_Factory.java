/*
 * Builds EcartaNfcReaderExecutor instances from seven Providers: dispatchers, app state source,
 * app events handler, error handler, NfcTagHandler, transport cards service and analytics manager.
 * Unlike the confirm-replenish executor, it takes an NfcTagHandler in place of a UserInfoService,
 * and that handler sits fifth in the argument list. Each get() pulls one value from every Provider
 * and hands them to newInstance, which calls the executor's constructor, so every call yields a
 * new executor. newInstance can also be called directly when the dependencies are already at hand.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;

public final class EcartaNfcReaderExecutor_Factory implements Factory<EcartaNfcReaderExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Fifth in every argument list here, between the error handler and the transport cards service.
   * Keep that position when editing any of the constructor, create() or newInstance.
   */
  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EcartaNfcReaderExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EcartaNfcReaderExecutor get() {
    // Java evaluates these arguments left to right, so the Providers are queried in declaration
    // order. An exception from one stops the remaining Providers and the construction.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), nfcTagHandlerProvider.get(), transportCardsServiceProvider.get(), analyticsManagerProvider.get());
  }

  public static EcartaNfcReaderExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EcartaNfcReaderExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, nfcTagHandlerProvider, transportCardsServiceProvider, analyticsManagerProvider);
  }

  public static EcartaNfcReaderExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      NfcTagHandler nfcTagHandler, TransportCardsService transportCardsService,
      AnalyticsManager analyticsManager) {
    // No null checks happen here; arguments reach the executor's constructor unchanged.
    return new EcartaNfcReaderExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, nfcTagHandler, transportCardsService, analyticsManager);
  }
}
