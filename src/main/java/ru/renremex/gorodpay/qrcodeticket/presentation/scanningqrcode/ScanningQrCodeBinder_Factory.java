/*
 * Builds a ScanningQrCodeBinder for Dagger from four providers: the router, the features mediator,
 * the scanning store and the dispatchers provider. The providers are stored at construction. Each
 * get resolves all four and passes them to newInstance, so every call constructs a separate
 * binder. The static create and newInstance methods build the factory, or the binder itself,
 * without an existing factory instance.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode.ScanningQrCodeStore;

public final class ScanningQrCodeBinder_Factory implements Factory<ScanningQrCodeBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ScanningQrCodeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ScanningQrCodeBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ScanningQrCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ScanningQrCodeBinder get() {
    // The providers resolve in the order the constructor takes them, and an exception from any one
    // of them aborts the call before a binder exists.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ScanningQrCodeBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ScanningQrCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ScanningQrCodeBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static ScanningQrCodeBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ScanningQrCodeStore store,
      DispatchersProvider dispatchersProvider) {
    // A plain constructor call with no null checks, shared by get and by callers that already hold
    // the dependencies.
    return new ScanningQrCodeBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
