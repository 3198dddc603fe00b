/*
 * Dagger factory for RegionSettingsExecutor, the largest of these executor factories. It holds
 * nine providers. Besides the dependencies the personality executor also uses, it adds a
 * RegionRepository, the initial RegionSettingsScreenModel and a NotificationLinkSource. On each
 * get() it resolves all nine in constructor order and builds a new executor. create() wires the
 * factory from providers, while newInstance() constructs an executor from resolved values.
 * RegionSettingsStoreFactory_Factory consumes its output.
 */
package ru.renremex.gorodpay.features.profile.domain.region;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.linking.NotificationLinkSource;
import ru.renremex.gorodpay.features.profile.data.SettingsService;
import ru.renremex.gorodpay.features.profile.data.region.RegionRepository;

public final class RegionSettingsExecutor_Factory implements Factory<RegionSettingsExecutor> {
  /**
   * All fields are providers, so nothing is resolved until get(). Each binding's scope decides
   * whether it yields a fresh or shared object.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Only the region executor takes a RegionRepository. The personality and phone executors have no
   * repository dependency.
   */
  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * RegionSettingsStoreFactory_Factory also requests a RegionSettingsScreenModel. Whether the
   * executor and the store factory see one instance or two depends on how that type is bound.
   */
  private final Provider<RegionSettingsScreenModel> initialModelProvider;

  /**
   * A NotificationLinkSource dependency that only this executor among the three takes.
   */
  private final Provider<NotificationLinkSource> notificationLinkSourceProvider;

  public RegionSettingsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RegionSettingsScreenModel> initialModelProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
    this.notificationLinkSourceProvider = notificationLinkSourceProvider;
  }

  @Override
  public RegionSettingsExecutor get() {
    // Resolves all nine providers from left to right on every call, producing a new executor each
    // time. The argument order must track the constructor exactly, because a change there means
    // changing this line, create() and newInstance() together.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), regionRepositoryProvider.get(), settingsServiceProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get(), notificationLinkSourceProvider.get());
  }

  public static RegionSettingsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RegionSettingsScreenModel> initialModelProvider,
      Provider<NotificationLinkSource> notificationLinkSourceProvider) {
    return new RegionSettingsExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, regionRepositoryProvider, settingsServiceProvider, analyticsManagerProvider, initialModelProvider, notificationLinkSourceProvider);
  }

  /**
   * Parameter order mirrors the field and constructor order. No argument is checked before the
   * constructor call.
   */
  public static RegionSettingsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, RegionRepository regionRepository,
      SettingsService settingsService, AnalyticsManager analyticsManager,
      RegionSettingsScreenModel initialModel, NotificationLinkSource notificationLinkSource) {
    return new RegionSettingsExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, regionRepository, settingsService, analyticsManager, initialModel, notificationLinkSource);
  }
}
