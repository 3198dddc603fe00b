/*
 * Builds AppEventsHandlerImpl instances for a Dagger graph from six injected dependencies. The
 * constructor or the static create method captures one Provider per dependency. Each call to get
 * pulls a value from every provider, in constructor order, and hands them to newInstance, which
 * calls the AppEventsHandlerImpl constructor directly. The factory holds no instance and caches
 * nothing, so any reuse depends on how the providers passed in behave.
 */
package ru.renremex.gorodpay.data.source;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.push.data.utils.PushHelper;
import ru.renremex.gorodpay.corefeatures.push.domain.NotificationDrawer;
import ru.renremex.gorodpay.corefeatures.push.domain.PushWorkersManager;

public final class AppEventsHandlerImpl_Factory implements Factory<AppEventsHandlerImpl> {
  private final Provider<PushHelper> pushHelperProvider;

  private final Provider<PushWorkersManager> pushWorkersManagerProvider;

  private final Provider<NotificationDrawer> notificationDrawerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AppEventsHandlerImpl_Factory(Provider<PushHelper> pushHelperProvider,
      Provider<PushWorkersManager> pushWorkersManagerProvider,
      Provider<NotificationDrawer> notificationDrawerProvider,
      Provider<AppStateSource> appStateSourceProvider, Provider<ReplicaClient> replicaClientProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.pushHelperProvider = pushHelperProvider;
    this.pushWorkersManagerProvider = pushWorkersManagerProvider;
    this.notificationDrawerProvider = notificationDrawerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.replicaClientProvider = replicaClientProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AppEventsHandlerImpl get() {
    // Each provider is asked once per call, left to right. If a provider returns a new object each
    // time, two get calls yield handlers with distinct dependencies.
    return newInstance(pushHelperProvider.get(), pushWorkersManagerProvider.get(), notificationDrawerProvider.get(), appStateSourceProvider.get(), replicaClientProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks and takes the providers in
   * the same order.
   */
  public static AppEventsHandlerImpl_Factory create(Provider<PushHelper> pushHelperProvider,
      Provider<PushWorkersManager> pushWorkersManagerProvider,
      Provider<NotificationDrawer> notificationDrawerProvider,
      Provider<AppStateSource> appStateSourceProvider, Provider<ReplicaClient> replicaClientProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AppEventsHandlerImpl_Factory(pushHelperProvider, pushWorkersManagerProvider, notificationDrawerProvider, appStateSourceProvider, replicaClientProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the handler without providers. The
   * argument order must match the AppEventsHandlerImpl constructor.
   */
  public static AppEventsHandlerImpl newInstance(PushHelper pushHelper,
      PushWorkersManager pushWorkersManager, NotificationDrawer notificationDrawer,
      AppStateSource appStateSource, ReplicaClient replicaClient,
      DispatchersProvider dispatchersProvider) {
    return new AppEventsHandlerImpl(pushHelper, pushWorkersManager, notificationDrawer, appStateSource, replicaClient, dispatchersProvider);
  }
}
