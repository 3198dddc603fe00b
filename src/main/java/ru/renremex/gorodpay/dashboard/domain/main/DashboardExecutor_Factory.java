/*
 * Builds DashboardExecutor instances for Dagger from twenty-one dependency providers. They cover
 * dispatchers, a base URL string, app events and state, errors, NFC tags, cards, dashboard data,
 * notifications, stories, municipality settings, QR-code and train tickets, analytics and an
 * initial DashboardScreenModel. The constructor and create() only store the providers, and nothing
 * is resolved until get() is called. get() pulls one value from every provider and passes them to
 * newInstance, which calls the DashboardExecutor constructor. The fields, both factory signatures,
 * get() and newInstance all list the dependencies in the same order as that constructor.
 */
package ru.renremex.gorodpay.dashboard.domain.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService;
import ru.renremex.gorodpay.cards.data.common.CardsRepository;
import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.cards.domain.transportcards.CheckUncommitedInvoiceIdInteractor;
import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService;
import ru.renremex.gorodpay.core.data.api.stories.StoriesRepository;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.core.domain.stores.InstallerStoreProvider;
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;
import ru.renremex.gorodpay.dashboard.data.DashboardService;
import ru.renremex.gorodpay.municipalitiessettings.data.MunicipalitiesSettingsRepository;
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository;
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository;

/**
 * Implements Dagger's Factory so the graph can request a DashboardExecutor through get(). It holds
 * one Provider for each DashboardExecutor constructor parameter.
 */
public final class DashboardExecutor_Factory implements Factory<DashboardExecutor> {
  /**
   * Holds a Provider of the DispatchersProvider object itself, so get() on it returns that
   * DispatchersProvider instance rather than a dispatcher.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * This is the only String dependency, and its value reaches DashboardExecutor as the baseUrl
   * argument.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  private final Provider<BankCardsService> bankCardsServiceProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<DashboardService> dashboardServiceProvider;

  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private final Provider<CardsRepository> cardsRepositoryProvider;

  private final Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider;

  private final Provider<NotificationLinkSource> notificationLinkSourceProvider;

  /**
   * The field name has no extra Provider suffix because the bound type already ends in Provider;
   * get() returns the InstallerStoreProvider instance.
   */
  private final Provider<InstallerStoreProvider> installerStoreProvider;

  /**
   * Same naming pattern as installerStoreProvider: get() returns the UserInfoProvider instance
   * itself.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<CheckUncommitedInvoiceIdInteractor> checkUncommitedInvoiceIdInteractorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the DashboardScreenModel passed as initialModel. It is resolved again on every get(),
   * so whether executors share one model depends on how this provider is bound.
   */
  private final Provider<DashboardScreenModel> initialModelProvider;

  private final Provider<QrCodeTicketHistoryRepository> qrCodeTicketHistoryRepositoryProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  public DashboardExecutor_Factory(
      Provider<DispatchersProvider> dispatchersProvider, Provider<String> baseUrlProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<DashboardService> dashboardServiceProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<InstallerStoreProvider> installerStoreProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<CheckUncommitedInvoiceIdInteractor> checkUncommitedInvoiceIdInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DashboardScreenModel> initialModelProvider,
      Provider<QrCodeTicketHistoryRepository> qrCodeTicketHistoryRepositoryProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    // The constructor only keeps references and calls no provider, so creating this factory never
    // builds any of the executor's dependencies.
    this.dispatchersProvider = dispatchersProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
    this.bankCardsServiceProvider = bankCardsServiceProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.dashboardServiceProvider = dashboardServiceProvider;
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.municipalitiesSettingsRepositoryProvider = municipalitiesSettingsRepositoryProvider;
    this.notificationLinkSourceProvider = notificationLinkSourceProvider;
    this.installerStoreProvider = installerStoreProvider;
    this.userInfoProvider = userInfoProvider;
    this.checkUncommitedInvoiceIdInteractorProvider = checkUncommitedInvoiceIdInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
    this.qrCodeTicketHistoryRepositoryProvider = qrCodeTicketHistoryRepositoryProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  @Override
  public DashboardExecutor get() {
    // Every provider is called on each invocation, evaluated left to right in Java argument order,
    // so each get() builds a new DashboardExecutor. Whether its dependencies are shared with
    // earlier executors depends on each provider's own scoping. If any provider throws, the
    // exception propagates, later providers are not called, and no executor is created.
    return newInstance(dispatchersProvider.get(), baseUrlProvider.get(), appEventsHandlerProvider.get(), appStateSourceProvider.get(), errorHandlerProvider.get(), nfcTagHandlerProvider.get(), bankCardsServiceProvider.get(), transportCardsServiceProvider.get(), dashboardServiceProvider.get(), notificationsServiceProvider.get(), storiesRepositoryProvider.get(), cardsRepositoryProvider.get(), municipalitiesSettingsRepositoryProvider.get(), notificationLinkSourceProvider.get(), installerStoreProvider.get(), userInfoProvider.get(), checkUncommitedInvoiceIdInteractorProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get(), qrCodeTicketHistoryRepositoryProvider.get(), ticketsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory holding the same provider
   * references. It resolves none of them.
   */
  public static DashboardExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<String> baseUrlProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<DashboardService> dashboardServiceProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<MunicipalitiesSettingsRepository> municipalitiesSettingsRepositoryProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider,
      Provider<InstallerStoreProvider> installerStoreProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<CheckUncommitedInvoiceIdInteractor> checkUncommitedInvoiceIdInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DashboardScreenModel> initialModelProvider,
      Provider<QrCodeTicketHistoryRepository> qrCodeTicketHistoryRepositoryProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    return new DashboardExecutor_Factory(dispatchersProvider, baseUrlProvider, appEventsHandlerProvider, appStateSourceProvider, errorHandlerProvider, nfcTagHandlerProvider, bankCardsServiceProvider, transportCardsServiceProvider, dashboardServiceProvider, notificationsServiceProvider, storiesRepositoryProvider, cardsRepositoryProvider, municipalitiesSettingsRepositoryProvider, notificationLinkSourceProvider, installerStoreProvider, userInfoProvider, checkUncommitedInvoiceIdInteractorProvider, analyticsManagerProvider, initialModelProvider, qrCodeTicketHistoryRepositoryProvider, ticketsRepositoryProvider);
  }

  /**
   * Builds the executor from values that are already resolved, bypassing the providers. Its
   * parameter list mirrors the argument order used in get(). Adding or removing a
   * DashboardExecutor dependency therefore needs matching edits to the fields, the constructor,
   * create(), get() and this method.
   */
  public static DashboardExecutor newInstance(DispatchersProvider dispatchersProvider,
      String baseUrl, AppEventsHandler appEventsHandler, AppStateSource appStateSource,
      ErrorHandler errorHandler, NfcTagHandler nfcTagHandler,
      BankCardsService bankCardsService, TransportCardsService transportCardsService,
      DashboardService dashboardService, NotificationsService notificationsService,
      StoriesRepository storiesRepository, CardsRepository cardsRepository,
      MunicipalitiesSettingsRepository municipalitiesSettingsRepository,
      NotificationLinkSource notificationLinkSource,
      InstallerStoreProvider installerStoreProvider, UserInfoProvider userInfoProvider,
      CheckUncommitedInvoiceIdInteractor checkUncommitedInvoiceIdInteractor,
      AnalyticsManager analyticsManager, DashboardScreenModel initialModel,
      QrCodeTicketHistoryRepository qrCodeTicketHistoryRepository, TicketsRepository ticketsRepository) {
    // Values are passed straight through in the same order. No null check is applied here, unlike
    // the store provide method, which wraps its result in checkNotNullFromProvides.
    return new DashboardExecutor(dispatchersProvider, baseUrl, appEventsHandler, appStateSource, errorHandler, nfcTagHandler, bankCardsService, transportCardsService, dashboardService, notificationsService, storiesRepository, cardsRepository, municipalitiesSettingsRepository, notificationLinkSource, installerStoreProvider, userInfoProvider, checkUncommitedInvoiceIdInteractor, analyticsManager, initialModel, qrCodeTicketHistoryRepository, ticketsRepository);
  }
}
