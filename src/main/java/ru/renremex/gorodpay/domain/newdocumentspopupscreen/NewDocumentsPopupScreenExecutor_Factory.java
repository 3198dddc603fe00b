/*
 * Dagger factory for NewDocumentsPopupScreenExecutor, which needs an app state source, an
 * analytics manager and a dispatchers provider. create() only stores the three providers and
 * resolves nothing. Each get() resolves all three at call time and passes them to newInstance, so
 * every call yields a new executor built from whatever instances the providers return at that
 * moment.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class NewDocumentsPopupScreenExecutor_Factory implements Factory<NewDocumentsPopupScreenExecutor> {
  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public NewDocumentsPopupScreenExecutor_Factory(Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.appStateSourceProvider = appStateSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NewDocumentsPopupScreenExecutor get() {
    // Argument order must match the executor constructor: app state, then analytics, then
    // dispatchers.
    return newInstance(appStateSourceProvider.get(), analyticsManagerProvider.get(), dispatchersProvider.get());
  }

  public static NewDocumentsPopupScreenExecutor_Factory create(
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NewDocumentsPopupScreenExecutor_Factory(appStateSourceProvider, analyticsManagerProvider, dispatchersProvider);
  }

  /**
   * Plain constructor call, usable where the three dependencies are already in hand without
   * providers.
   */
  public static NewDocumentsPopupScreenExecutor newInstance(AppStateSource appStateSource,
      AnalyticsManager analyticsManager, DispatchersProvider dispatchers) {
    return new NewDocumentsPopupScreenExecutor(appStateSource, analyticsManager, dispatchers);
  }
}
