/*
 * Builds an NfcWriterBinder from five dependencies, each held as a provider. Every call to get
 * asks each provider for a value and passes the values to newInstance, which calls the binder's
 * constructor. The order is fixed: router, features mediator, store, dispatchers, message service.
 * create is the static way to wrap the providers, and newInstance serves code that already holds
 * the values.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter.NfcWriterStore;

public final class NfcWriterBinder_Factory implements Factory<NfcWriterBinder> {
  /**
   * Providers are kept instead of values so that each get asks them again; whether that gives a
   * new or a shared instance depends on each provider's own scope.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<NfcWriterStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MessageService> messageServiceProvider;

  public NfcWriterBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<NfcWriterStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public NfcWriterBinder get() {
    // The providers are asked in argument order, so if one throws, the providers after it are
    // never asked.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), messageServiceProvider.get());
  }

  public static NfcWriterBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<NfcWriterStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    return new NfcWriterBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, messageServiceProvider);
  }

  public static NfcWriterBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      NfcWriterStore store, DispatchersProvider dispatchersProvider,
      MessageService messageService) {
    return new NfcWriterBinder(router, featuresMediator, store, dispatchersProvider, messageService);
  }
}
