/*
 * Builds EcartaRefillStatusExecutor objects for Dagger from two providers, a dispatchers source
 * and an analytics manager. get() resolves the dispatchers provider first, then the analytics one,
 * and hands both to newInstance. newInstance always calls the constructor, so each get() yields a
 * distinct executor object. create wraps provider arguments into a factory, while newInstance can
 * be called directly with values already in hand.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class EcartaRefillStatusExecutor_Factory implements Factory<EcartaRefillStatusExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EcartaRefillStatusExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EcartaRefillStatusExecutor get() {
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static EcartaRefillStatusExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EcartaRefillStatusExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Arguments go straight to the constructor with no null check here.
   */
  public static EcartaRefillStatusExecutor newInstance(DispatchersProvider dispatchers,
      AnalyticsManager analyticsManager) {
    return new EcartaRefillStatusExecutor(dispatchers, analyticsManager);
  }
}
