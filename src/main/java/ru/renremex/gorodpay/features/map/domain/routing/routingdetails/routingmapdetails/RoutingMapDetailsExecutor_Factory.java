/*
 * Creates RoutingMapDetailsExecutor instances for Dagger from three providers: a
 * DispatchersProvider, a YandexTaxiRepository and an AnalyticsManager. On each get all three are
 * resolved and handed to the constructor through newInstance. This is the only executor factory in
 * the routing details that needs the taxi repository.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepository;

public final class RoutingMapDetailsExecutor_Factory implements Factory<RoutingMapDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Taxi data access is injected here, so the map details executor can reach taxi data that the
   * public transport executor does not receive.
   */
  private final Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RoutingMapDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.yandexTaxiRepositoryProvider = yandexTaxiRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RoutingMapDetailsExecutor get() {
    // Resolves dependencies in constructor order: dispatchers, taxi repository, then analytics.
    // Each call returns a new executor.
    return newInstance(dispatchersProvider.get(), yandexTaxiRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static RoutingMapDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RoutingMapDetailsExecutor_Factory(dispatchersProvider, yandexTaxiRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers build the executor directly from instances, bypassing providers.
   */
  public static RoutingMapDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      YandexTaxiRepository yandexTaxiRepository, AnalyticsManager analyticsManager) {
    return new RoutingMapDetailsExecutor(dispatchersProvider, yandexTaxiRepository, analyticsManager);
  }
}
