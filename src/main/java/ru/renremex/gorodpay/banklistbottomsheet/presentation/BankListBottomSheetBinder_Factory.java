/*
 * Builds BankListBottomSheetBinder instances for the dependency graph by keeping one Provider for
 * each constructor argument. The graph calls create to wire the providers in. Each get then pulls
 * one value from every provider and hands them to newInstance, which calls the binder constructor
 * directly. The factory holds nothing but the providers, so whether an argument is shared or new
 * each time depends on how the graph scopes that provider.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.banklistbottomsheet.domain.BankListBottomSheetStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankListBottomSheetBinder_Factory implements Factory<BankListBottomSheetBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<BankListBottomSheetScreenModel> initialModelProvider;

  private final Provider<BankListBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public BankListBottomSheetBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<BankListBottomSheetScreenModel> initialModelProvider,
      Provider<BankListBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.initialModelProvider = initialModelProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BankListBottomSheetBinder get() {
    // Every call asks all five providers again, so unscoped bindings give each binder its own
    // objects. The order must match the constructor: router, features mediator, initial model,
    // store, dispatchers.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), initialModelProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  // Only stores the providers and resolves none of them, so building the factory creates no
  // dependencies.
  public static BankListBottomSheetBinder_Factory create(
      Provider<AppRouter> routerProvider, Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<BankListBottomSheetScreenModel> initialModelProvider,
      Provider<BankListBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BankListBottomSheetBinder_Factory(routerProvider, featuresMediatorProvider, initialModelProvider, storeProvider, dispatchersProvider);
  }

  // Static, so a binder can be built from hand-made arguments with no providers involved.
  public static BankListBottomSheetBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, BankListBottomSheetScreenModel initialModel,
      BankListBottomSheetStore store, DispatchersProvider dispatchersProvider) {
    return new BankListBottomSheetBinder(router, featuresMediator, initialModel, store, dispatchersProvider);
  }
}
