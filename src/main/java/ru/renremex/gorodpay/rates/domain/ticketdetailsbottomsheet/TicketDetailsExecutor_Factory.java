/*
 * Creates TicketDetailsExecutor instances for Dagger, holding one provider per constructor
 * argument. The arguments are coroutine dispatchers, the rates repository, app state and app event
 * sources, an error handler, an analytics manager and the initial ticket details model. get pulls
 * one value from each provider and forwards them to newInstance, while create builds this factory
 * from providers alone. TicketDetailsBottomSheetStoreFactory_Factory consumes the executors made
 * here through its executor provider.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.rates.data.RatesRepository;

public final class TicketDetailsExecutor_Factory implements Factory<TicketDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<RatesRepository> ratesRepositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Initial model handed to the executor. The store factory takes the same type, so both agree on
   * the starting ticket only when the binding returns one instance.
   */
  private final Provider<TicketDetailsBottomSheetModel> initialModelProvider;

  public TicketDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<RatesRepository> ratesRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TicketDetailsBottomSheetModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.ratesRepositoryProvider = ratesRepositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TicketDetailsExecutor get() {
    // Nothing is cached: every get makes a new executor with freshly resolved dependencies, in the
    // order the constructor expects. A provider that throws stops creation before the constructor
    // runs.
    return newInstance(dispatchersProvider.get(), ratesRepositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get());
  }

  public static TicketDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<RatesRepository> ratesRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TicketDetailsBottomSheetModel> initialModelProvider) {
    return new TicketDetailsExecutor_Factory(dispatchersProvider, ratesRepositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider, initialModelProvider);
  }

  /**
   * The constructor call is positional, so the argument order here must match the
   * TicketDetailsExecutor constructor exactly.
   */
  public static TicketDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      RatesRepository ratesRepository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager, TicketDetailsBottomSheetModel initialModel) {
    return new TicketDetailsExecutor(dispatchersProvider, ratesRepository, appStateSource, appEventsHandler, errorHandler, analyticsManager, initialModel);
  }
}
