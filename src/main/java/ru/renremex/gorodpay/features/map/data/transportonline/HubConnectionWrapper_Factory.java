/*
 * Builds HubConnectionWrapper for Dagger from five providers: a String url, an AppStateSource, a
 * ConnectionService, a DispatchersProvider and an AnalyticsManager. The providers are stored at
 * construction and resolved only in get, which passes the values by position to newInstance and on
 * to the wrapper's constructor. TransportOnlineService takes a HubConnectionWrapper as its second
 * constructor argument.
 */
package ru.renremex.gorodpay.features.map.data.transportonline;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.netutils.connection.ConnectionService;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class HubConnectionWrapper_Factory implements Factory<HubConnectionWrapper> {
  /**
   * The url comes through a plain Provider<String> with no qualifier in this class. Whatever
   * String the graph binds here is what the wrapper receives.
   */
  private final Provider<String> urlProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<DispatchersProvider> dispatchersProvidersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HubConnectionWrapper_Factory(Provider<String> urlProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<DispatchersProvider> dispatchersProvidersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.urlProvider = urlProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.dispatchersProvidersProvider = dispatchersProvidersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HubConnectionWrapper get() {
    // Every call resolves all five providers, url first and analytics manager last, and constructs
    // a separate HubConnectionWrapper; nothing in this class caches the result.
    return newInstance(urlProvider.get(), appStateSourceProvider.get(), connectionServiceProvider.get(), dispatchersProvidersProvider.get(), analyticsManagerProvider.get());
  }

  public static HubConnectionWrapper_Factory create(Provider<String> urlProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<DispatchersProvider> dispatchersProvidersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HubConnectionWrapper_Factory(urlProvider, appStateSourceProvider, connectionServiceProvider, dispatchersProvidersProvider, analyticsManagerProvider);
  }

  /**
   * Static path for callers that already hold resolved values; it does no checks and passes the
   * arguments straight to the constructor.
   */
  public static HubConnectionWrapper newInstance(String url, AppStateSource appStateSource,
      ConnectionService connectionService, DispatchersProvider dispatchersProviders,
      AnalyticsManager analyticsManager) {
    return new HubConnectionWrapper(url, appStateSource, connectionService, dispatchersProviders, analyticsManager);
  }
}
