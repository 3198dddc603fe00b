/*
 * Builds ConfirmReplenishBinder objects for Dagger. The constructor only stores five providers and
 * resolves none of them, so nothing is built until get() runs. Each get() call pulls one value
 * from every provider in a fixed order: router, features mediator, store, dispatchers, NFC tag
 * handler. It passes them to newInstance, which calls the binder constructor. create is the static
 * entry point that wraps the providers the same way the constructor does.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish.ConfirmReplenishStore;

public final class ConfirmReplenishBinder_Factory implements Factory<ConfirmReplenishBinder> {
  /**
   * The providers are kept unresolved. Whether a get() on one of them returns a shared object or a
   * new one depends on the scope of the binding behind it, not on this class.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ConfirmReplenishStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<NfcTagHandler> nfcTagHandlerProvider;

  public ConfirmReplenishBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ConfirmReplenishStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.nfcTagHandlerProvider = nfcTagHandlerProvider;
  }

  /**
   * All five providers are resolved again on every call and nothing is cached here, so two calls
   * yield two distinct binder objects.
   */
  @Override
  public ConfirmReplenishBinder get() {
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), nfcTagHandlerProvider.get());
  }

  public static ConfirmReplenishBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ConfirmReplenishStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<NfcTagHandler> nfcTagHandlerProvider) {
    return new ConfirmReplenishBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, nfcTagHandlerProvider);
  }

  /**
   * The argument order must match the ConfirmReplenishBinder constructor, because the values are
   * forwarded positionally into new ConfirmReplenishBinder(...).
   */
  public static ConfirmReplenishBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ConfirmReplenishStore store,
      DispatchersProvider dispatchers, NfcTagHandler nfcTagHandler) {
    return new ConfirmReplenishBinder(router, featuresMediator, store, dispatchers, nfcTagHandler);
  }
}
