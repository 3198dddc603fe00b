/*
 * Builds ChoosingEcartaFlowTypeBottomSheetBinder objects for Dagger from three providers: a
 * FeaturesMediator, the bottom-sheet store and a DispatchersProvider. The component calls create
 * once to wrap the providers, then get each time a binder is needed. get resolves all three and
 * passes them to newInstance, the only place the binder constructor is called. newInstance is
 * public and static, so a caller that already holds the three values can skip the providers.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetStore;

public final class ChoosingEcartaFlowTypeBottomSheetBinder_Factory implements Factory<ChoosingEcartaFlowTypeBottomSheetBinder> {
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ChoosingEcartaFlowTypeBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChoosingEcartaFlowTypeBottomSheetBinder_Factory(
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosingEcartaFlowTypeBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChoosingEcartaFlowTypeBottomSheetBinder get() {
    // Each call asks every provider again, in constructor order, and returns a new binder object,
    // so anything that needs one shared binder must keep the result.
    return newInstance(featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChoosingEcartaFlowTypeBottomSheetBinder_Factory create(
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosingEcartaFlowTypeBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChoosingEcartaFlowTypeBottomSheetBinder_Factory(featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Argument order mirrors the binder constructor, so changing that signature means changing this
   * method, get and create together.
   */
  public static ChoosingEcartaFlowTypeBottomSheetBinder newInstance(
      FeaturesMediator featuresMediator, ChoosingEcartaFlowTypeBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    return new ChoosingEcartaFlowTypeBottomSheetBinder(featuresMediator, store, dispatchersProvider);
  }
}
