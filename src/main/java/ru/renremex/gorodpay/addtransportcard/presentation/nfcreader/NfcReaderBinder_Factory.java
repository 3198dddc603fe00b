/*
 * Creates NfcReaderBinder instances for Dagger from five providers: router, features mediator,
 * message service, NFC reader store and dispatchers. The constructor and create() only keep the
 * providers, so nothing is resolved at wiring time. get() asks each provider for a value, in the
 * binder constructor's parameter order, and passes them through newInstance.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.addtransportcard.domain.nfcreader.NfcReaderStore;
import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class NfcReaderBinder_Factory implements Factory<NfcReaderBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<NfcReaderStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public NfcReaderBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<NfcReaderStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NfcReaderBinder get() {
    // Providers are asked left to right on every call. If one throws, no binder is built and the
    // later providers are never asked. Whether binders share a store or message service depends on
    // the providers' scoping.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static NfcReaderBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<NfcReaderStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NfcReaderBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  public static NfcReaderBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      MessageService messageService, NfcReaderStore store, DispatchersProvider dispatchers) {
    // Direct construction path for callers already holding the five dependencies. The argument
    // order must match the NfcReaderBinder constructor.
    return new NfcReaderBinder(router, featuresMediator, messageService, store, dispatchers);
  }
}
