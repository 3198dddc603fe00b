/*
 * Creates YandexTaxiRepositoryImpl for Dagger from providers of a YandexTaxiService, a
 * DispatchersProvider and an AnalyticsManager. The factory stores the three providers unchanged
 * and resolves them only inside get, so nothing is looked up while the factory itself is being
 * built. newInstance skips the providers and takes ready values.
 */
package ru.renremex.gorodpay.features.map.data.taxi;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class YandexTaxiRepositoryImpl_Factory implements Factory<YandexTaxiRepositoryImpl> {
  private final Provider<YandexTaxiService> yandexTaxiServiceProvider;

  /**
   * Provider of the DispatchersProvider object itself; it is unwrapped once per get call.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public YandexTaxiRepositoryImpl_Factory(Provider<YandexTaxiService> yandexTaxiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.yandexTaxiServiceProvider = yandexTaxiServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public YandexTaxiRepositoryImpl get() {
    // Each call resolves all three providers and builds a new repository, passing the values in
    // the order the constructor takes them.
    return newInstance(yandexTaxiServiceProvider.get(), dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static YandexTaxiRepositoryImpl_Factory create(
      Provider<YandexTaxiService> yandexTaxiServiceProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new YandexTaxiRepositoryImpl_Factory(yandexTaxiServiceProvider, dispatchersProvider, analyticsManagerProvider);
  }

  public static YandexTaxiRepositoryImpl newInstance(YandexTaxiService yandexTaxiService,
      DispatchersProvider dispatchersProvider, AnalyticsManager analyticsManager) {
    return new YandexTaxiRepositoryImpl(yandexTaxiService, dispatchersProvider, analyticsManager);
  }
}
