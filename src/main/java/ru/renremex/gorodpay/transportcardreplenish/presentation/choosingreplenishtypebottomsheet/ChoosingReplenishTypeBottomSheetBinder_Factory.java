/*
 * Builds ChoosingReplenishTypeBottomSheetBinder objects for Dagger from four providers: an
 * AppRouter, a FeaturesMediator, the bottom-sheet store and a DispatchersProvider. create wraps
 * the providers once. Each get call then resolves all four and hands them to newInstance, the
 * single place the binder constructor is called. Unlike the ECarta flow-type binder factory, this
 * one also supplies a router.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetStore;

public final class ChoosingReplenishTypeBottomSheetBinder_Factory implements Factory<ChoosingReplenishTypeBottomSheetBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ChoosingReplenishTypeBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChoosingReplenishTypeBottomSheetBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosingReplenishTypeBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChoosingReplenishTypeBottomSheetBinder get() {
    // Providers are resolved in constructor order, router first. Every call returns a new binder
    // object, so a holder that needs one shared binder must keep the result.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChoosingReplenishTypeBottomSheetBinder_Factory create(
      Provider<AppRouter> routerProvider, Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosingReplenishTypeBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChoosingReplenishTypeBottomSheetBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static ChoosingReplenishTypeBottomSheetBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ChoosingReplenishTypeBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    // Parameter order mirrors the binder constructor. Adding or reordering a dependency means
    // updating this method, get, create and the constructor fields together.
    return new ChoosingReplenishTypeBottomSheetBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
