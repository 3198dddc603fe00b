/*
 * Builds NewDocumentsPopupScreenBinder objects for Dagger from a NewDocumentsPopupScreenStore, a
 * DispatchersProvider and a FeaturesMediator. get resolves the three providers and passes them to
 * newInstance, which calls the binder's constructor. No binder is kept, so each get gives a
 * separate instance.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.domain.newdocumentspopupscreen.NewDocumentsPopupScreenStore;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class NewDocumentsPopupScreenBinder_Factory implements Factory<NewDocumentsPopupScreenBinder> {
  private final Provider<NewDocumentsPopupScreenStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public NewDocumentsPopupScreenBinder_Factory(Provider<NewDocumentsPopupScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeaturesMediator> featuresMediatorProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
  }

  @Override
  public NewDocumentsPopupScreenBinder get() {
    // Resolves the store, dispatchers and mediator providers in that order on each call; if one
    // throws, no binder is built.
    return newInstance(storeProvider.get(), dispatchersProvider.get(), featuresMediatorProvider.get());
  }

  public static NewDocumentsPopupScreenBinder_Factory create(
      Provider<NewDocumentsPopupScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeaturesMediator> featuresMediatorProvider) {
    return new NewDocumentsPopupScreenBinder_Factory(storeProvider, dispatchersProvider, featuresMediatorProvider);
  }

  /**
   * Builds a binder straight from resolved instances and skips the providers, with the arguments
   * in constructor order.
   */
  public static NewDocumentsPopupScreenBinder newInstance(NewDocumentsPopupScreenStore store,
      DispatchersProvider dispatchersProvider, FeaturesMediator featuresMediator) {
    return new NewDocumentsPopupScreenBinder(store, dispatchersProvider, featuresMediator);
  }
}
