/*
 * Creates RegionSettingsBinder instances for Dagger from four providers: router, features
 * mediator, region settings store and dispatchers. The providers are held unresolved in final
 * fields. Each get() resolves all four in turn and passes them to newInstance, the only place the
 * binder constructor is called. A change to the constructor's parameters must therefore be
 * mirrored here, in both the field list and the argument order.
 */
package ru.renremex.gorodpay.features.profile.presentation.region;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class RegionSettingsBinder_Factory implements Factory<RegionSettingsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<RegionSettingsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RegionSettingsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<RegionSettingsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RegionSettingsBinder get() {
    // A new binder is built on every call; none is cached here.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RegionSettingsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<RegionSettingsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RegionSettingsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Static, so callers that already hold concrete dependencies can build a binder without going
   * through providers.
   */
  public static RegionSettingsBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, RegionSettingsStore store,
      DispatchersProvider dispatchersProvider) {
    return new RegionSettingsBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
