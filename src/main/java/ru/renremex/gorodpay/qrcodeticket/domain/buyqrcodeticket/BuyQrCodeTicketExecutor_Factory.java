/*
 * Builds BuyQrCodeTicketExecutor objects from eight dependencies. Each dependency is held as a
 * Provider rather than an instance, so it is resolved only when an executor is made. get() pulls
 * one value from every provider and hands them to newInstance, which calls the executor
 * constructor in a fixed order. create() is the static entry point for wiring this factory with
 * providers. Nothing is shared between calls except the providers themselves, and newInstance
 * always uses new, so each get() yields a separate executor.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;
import ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket.BuyQrCodeTicketRepository;

public final class BuyQrCodeTicketExecutor_Factory implements Factory<BuyQrCodeTicketExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * This supplies the starting screen model. BuyQrCodeTicketStoreFactory_Factory asks its own
   * provider for the same type, so the executor and the store see one instance only if that
   * binding is scoped.
   */
  private final Provider<BuyQrCodeTicketScreenModel> initialModelProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  /**
   * This is the repository for ticket purchases; the same type is also fed to the Nspk executor
   * through its own factory.
   */
  private final Provider<BuyQrCodeTicketRepository> buyQrCodeTicketRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers without calling them, so building this factory never
   * triggers construction of any dependency.
   */
  public BuyQrCodeTicketExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<BuyQrCodeTicketScreenModel> initialModelProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<BuyQrCodeTicketRepository> buyQrCodeTicketRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.initialModelProvider = initialModelProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.buyQrCodeTicketRepositoryProvider = buyQrCodeTicketRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BuyQrCodeTicketExecutor get() {
    // Every provider is called once per invocation, left to right. A provider that throws aborts
    // the call before the executor is constructed.
    return newInstance(dispatchersProvider.get(), initialModelProvider.get(), municipalitiesSettingsRepositoryProvider.get(), buyQrCodeTicketRepositoryProvider.get(), errorHandlerProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), analyticsManagerProvider.get());
  }

  public static BuyQrCodeTicketExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<BuyQrCodeTicketScreenModel> initialModelProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<BuyQrCodeTicketRepository> buyQrCodeTicketRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BuyQrCodeTicketExecutor_Factory(dispatchersProvider, initialModelProvider, municipalitiesSettingsRepositoryProvider, buyQrCodeTicketRepositoryProvider, errorHandlerProvider, appStateSourceProvider, appEventsHandlerProvider, analyticsManagerProvider);
  }

  /**
   * The parameter order mirrors the executor constructor exactly. When a dependency is added or
   * reordered there, this signature, get() and create() must change together.
   */
  public static BuyQrCodeTicketExecutor newInstance(DispatchersProvider dispatchersProvider,
      BuyQrCodeTicketScreenModel initialModel,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      BuyQrCodeTicketRepository buyQrCodeTicketRepository, ErrorHandler errorHandler,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      AnalyticsManager analyticsManager) {
    return new BuyQrCodeTicketExecutor(dispatchersProvider, initialModel, municipalitiesSettingsRepository, buyQrCodeTicketRepository, errorHandler, appStateSource, appEventsHandler, analyticsManager);
  }
}
