/*
 * Dagger factory for NfcWriterExecutor that holds one Provider per constructor dependency:
 * dispatchers, app state and events, the NFC tag handler, the error handler, the transport cards
 * service and analytics. get resolves all seven providers and hands them to newInstance, which
 * calls the executor constructor directly. create is the static way to build this factory from
 * providers. Nothing is cached, so every get call yields a new executor.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;

public final class NfcWriterExecutor_Factory implements Factory<NfcWriterExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TransportCardsService> serviceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NfcWriterExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NfcWriterExecutor get() {
    // Each provider is queried anew on every call, and whether it returns a shared or a fresh
    // dependency is decided by that provider, not here.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), nfcTagHandlerProvider.get(), errorHandlerProvider.get(), serviceProvider.get(), analyticsManagerProvider.get());
  }

  public static NfcWriterExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NfcWriterExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, nfcTagHandlerProvider, errorHandlerProvider, serviceProvider, analyticsManagerProvider);
  }

  /**
   * The arguments are passed by position to the NfcWriterExecutor constructor, so their order must
   * match it exactly. Any change to that constructor must be mirrored in this signature, in get
   * and in create.
   */
  public static NfcWriterExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      NfcTagHandler nfcTagHandler, ErrorHandler errorHandler, TransportCardsService service,
      AnalyticsManager analyticsManager) {
    return new NfcWriterExecutor(dispatchersProvider, appStateSource, appEventsHandler, nfcTagHandler, errorHandler, service, analyticsManager);
  }
}
