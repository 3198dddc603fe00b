/*
 * Builds DashboardBinder instances for Dagger from five providers: features mediator, message
 * service, application Context, DashboardStore and dispatchers. The providers are captured once in
 * the constructor. Every get() resolves all five and passes them to newInstance, which forwards
 * them unchanged to the DashboardBinder constructor.
 */
package ru.renremex.gorodpay.dashboard.presentation.main;

import android.content.Context;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class DashboardBinder_Factory implements Factory<DashboardBinder> {
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * Android Context handed to the binder; which Context the binding supplies is decided by the
   * component, not here.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<DashboardStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public DashboardBinder_Factory(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<Context> appContextProvider,
      Provider<DashboardStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.appContextProvider = appContextProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DashboardBinder get() {
    // Each call yields a separate DashboardBinder; nothing is cached in this factory, and the five
    // providers are read in constructor-argument order.
    return newInstance(featuresMediatorProvider.get(), messageServiceProvider.get(), appContextProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static DashboardBinder_Factory create(
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<Context> appContextProvider,
      Provider<DashboardStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new DashboardBinder_Factory(featuresMediatorProvider, messageServiceProvider, appContextProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets code that already holds the dependencies build a binder without going through providers.
   */
  public static DashboardBinder newInstance(FeaturesMediator featuresMediator,
      MessageService messageService, Context appContext, DashboardStore store,
      DispatchersProvider dispatchersProvider) {
    return new DashboardBinder(featuresMediator, messageService, appContext, store, dispatchersProvider);
  }
}
