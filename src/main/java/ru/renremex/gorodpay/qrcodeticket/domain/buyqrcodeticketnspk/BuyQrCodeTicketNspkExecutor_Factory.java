/*
 * Builds BuyQrCodeTicketNspkExecutor objects from six providers, which are resolved only when
 * get() runs. Unlike BuyQrCodeTicketExecutor_Factory, it takes no initial screen model and no
 * municipalities settings repository, so this executor is built without either. get() draws one
 * value from each provider and forwards them to newInstance in constructor order. create() wraps
 * providers for graph wiring.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrCodeTicketRepository;

public final class BuyQrCodeTicketNspkExecutor_Factory implements Factory<BuyQrCodeTicketNspkExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * BuyQrCodeTicketExecutor receives the same repository type; whether both share one instance
   * depends on how that binding is scoped.
   */
  private final Provider<BuyQrCodeTicketRepository> buyQrCodeTicketRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers; no dependency is created until get() is called.
   */
  public BuyQrCodeTicketNspkExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<BuyQrCodeTicketRepository> buyQrCodeTicketRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.buyQrCodeTicketRepositoryProvider = buyQrCodeTicketRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BuyQrCodeTicketNspkExecutor get() {
    // Each call resolves all six providers left to right and always yields a new executor.
    return newInstance(dispatchersProvider.get(), buyQrCodeTicketRepositoryProvider.get(), errorHandlerProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), analyticsManagerProvider.get());
  }

  public static BuyQrCodeTicketNspkExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<BuyQrCodeTicketRepository> buyQrCodeTicketRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BuyQrCodeTicketNspkExecutor_Factory(dispatchersProvider, buyQrCodeTicketRepositoryProvider, errorHandlerProvider, appStateSourceProvider, appEventsHandlerProvider, analyticsManagerProvider);
  }

  /**
   * The parameters follow the executor constructor's order, so adding or moving a dependency there
   * requires matching edits here, in get() and in create().
   */
  public static BuyQrCodeTicketNspkExecutor newInstance(DispatchersProvider dispatchersProvider,
      BuyQrCodeTicketRepository buyQrCodeTicketRepository, ErrorHandler errorHandler,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      AnalyticsManager analyticsManager) {
    return new BuyQrCodeTicketNspkExecutor(dispatchersProvider, buyQrCodeTicketRepository, errorHandler, appStateSource, appEventsHandler, analyticsManager);
  }
}
