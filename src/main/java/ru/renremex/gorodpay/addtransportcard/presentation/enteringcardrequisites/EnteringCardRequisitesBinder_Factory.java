/*
 * Builds an EnteringCardRequisitesBinder for Dagger from four providers: router, features
 * mediator, requisites store and dispatchers. The constructor only keeps the providers, so nothing
 * is resolved when the graph is wired. get() pulls one value from each provider, in the binder
 * constructor's parameter order, and passes them to newInstance, which calls the binder's
 * constructor.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.addtransportcard.domain.enteringcardrequisites.EnteringCardRequisitesStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class EnteringCardRequisitesBinder_Factory implements Factory<EnteringCardRequisitesBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<EnteringCardRequisitesStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public EnteringCardRequisitesBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EnteringCardRequisitesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EnteringCardRequisitesBinder get() {
    // Every call asks each provider again. Whether successive binders share a store or router
    // therefore depends on how those providers are scoped, not on this factory.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static EnteringCardRequisitesBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EnteringCardRequisitesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EnteringCardRequisitesBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a binder without wrapping them in
   * providers. The argument order must match the EnteringCardRequisitesBinder constructor.
   */
  public static EnteringCardRequisitesBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, EnteringCardRequisitesStore store,
      DispatchersProvider dispatchers) {
    return new EnteringCardRequisitesBinder(router, featuresMediator, store, dispatchers);
  }
}
