/*
 * Builds EnteringCodeExecutor objects from a DispatchersProvider and an AnalyticsManager, each
 * taken from its Provider at the moment get() runs. create() wires the two providers once.
 * newInstance() is the plain constructor path that get() delegates to, and it can also be called
 * with ready objects and no providers.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.enteringcode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class EnteringCodeExecutor_Factory implements Factory<EnteringCodeExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EnteringCodeExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EnteringCodeExecutor get() {
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static EnteringCodeExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EnteringCodeExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  public static EnteringCodeExecutor newInstance(DispatchersProvider dispatchers,
      AnalyticsManager analyticsManager) {
    return new EnteringCodeExecutor(dispatchers, analyticsManager);
  }
}
