/*
 * Builds MainExecutorFactory for a Dagger graph from eight dependencies: coroutine dispatchers,
 * stored app state, analytics, notifications, remote configuration, NFC tag handling and a VPN
 * connection wrapper. The providers are captured once, by the constructor or by create. Each get
 * call resolves all eight in declaration order and hands them to newInstance, which calls the
 * MainExecutorFactory constructor. Nothing is cached, so every get yields a new object.
 * MainStoreFactory_Factory consumes this type, which puts it one step before MainStoreFactory in
 * the chain that ends in MainDIModule building the MainStore.
 */
package ru.renremex.gorodpay.domain.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.data.api.notifications.NotificationsService;
import ru.renremex.gorodpay.core.data.config.RemoteConfigLoader;
import ru.renremex.gorodpay.core.data.config.RemoteConfigRepository;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;
import ru.renremex.gorodpay.data.vpn.VpnConnectionWrapper;

public final class MainExecutorFactory_Factory implements Factory<MainExecutorFactory> {
  /**
   * Although named dispatchersProvider, this field is a Provider of DispatchersProvider; get calls
   * it to obtain the DispatchersProvider itself.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<RemoteConfigLoader> remoteConfigLoaderProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  private final Provider<VpnConnectionWrapper> vpnConnectionWrapperProvider;

  public MainExecutorFactory_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<RemoteConfigLoader> remoteConfigLoaderProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<VpnConnectionWrapper> vpnConnectionWrapperProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.remoteConfigLoaderProvider = remoteConfigLoaderProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
    this.vpnConnectionWrapperProvider = vpnConnectionWrapperProvider;
  }

  @Override
  public MainExecutorFactory get() {
    // Resolves all eight providers on every call in argument order, then builds a new
    // MainExecutorFactory. If a provider throws, construction stops before any later provider is
    // queried.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), analyticsManagerProvider.get(), notificationsServiceProvider.get(), remoteConfigLoaderProvider.get(), remoteConfigRepositoryProvider.get(), nfcTagHandlerProvider.get(), vpnConnectionWrapperProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order. It
   * stores them without checking for null.
   */
  public static MainExecutorFactory_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<RemoteConfigLoader> remoteConfigLoaderProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider,
      Provider<VpnConnectionWrapper> vpnConnectionWrapperProvider) {
    return new MainExecutorFactory_Factory(dispatchersProvider, appStateSourceProvider, analyticsManagerProvider, notificationsServiceProvider, remoteConfigLoaderProvider, remoteConfigRepositoryProvider, nfcTagHandlerProvider, vpnConnectionWrapperProvider);
  }

  /**
   * For use when the concrete dependencies are already resolved. The parameter order mirrors the
   * MainExecutorFactory constructor, which receives each value unchanged.
   */
  public static MainExecutorFactory newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AnalyticsManager analyticsManager,
      NotificationsService notificationsService, RemoteConfigLoader remoteConfigLoader,
      RemoteConfigRepository remoteConfigRepository, NfcTagHandler nfcTagHandler,
      VpnConnectionWrapper vpnConnectionWrapper) {
    return new MainExecutorFactory(dispatchersProvider, appStateSource, analyticsManager, notificationsService, remoteConfigLoader, remoteConfigRepository, nfcTagHandler, vpnConnectionWrapper);
  }
}
