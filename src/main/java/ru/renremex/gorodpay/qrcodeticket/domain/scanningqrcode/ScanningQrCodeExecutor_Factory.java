/*
 * Dagger factory that builds a ScanningQrCodeExecutor from a DispatchersProvider and an
 * AnalyticsManager. get() pulls both dependencies from their providers and forwards them to
 * newInstance. newInstance is the only place the constructor is called, and it keeps the same
 * argument order.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class ScanningQrCodeExecutor_Factory implements Factory<ScanningQrCodeExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ScanningQrCodeExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ScanningQrCodeExecutor get() {
    // Both providers are queried on every get(), so each call builds a new executor. Whether the
    // dispatchers and analytics objects are shared depends on their own bindings.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static ScanningQrCodeExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ScanningQrCodeExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  public static ScanningQrCodeExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    return new ScanningQrCodeExecutor(dispatchersProvider, analyticsManager);
  }
}
