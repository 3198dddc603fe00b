/*
 * Creates NfcInformationBinder objects for Dagger. The constructor stores four providers, one each
 * for the router, features mediator, store and dispatchers. Every get() call draws one value from
 * each provider and passes them to newInstance, which invokes the binder constructor with
 * arguments in that same order. create is the static way to build the factory. newInstance serves
 * callers that already hold concrete dependencies and need no providers.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformationStore;

public final class NfcInformationBinder_Factory implements Factory<NfcInformationBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<NfcInformationStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public NfcInformationBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<NfcInformationStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NfcInformationBinder get() {
    // Every call asks each provider anew. Sharing of the router, mediator, store or dispatchers
    // between binders is decided by the providers' scoping, not here.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static NfcInformationBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<NfcInformationStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NfcInformationBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static NfcInformationBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      NfcInformationStore store, DispatchersProvider dispatchers) {
    return new NfcInformationBinder(router, featuresMediator, store, dispatchers);
  }
}
