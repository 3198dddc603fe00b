/*
 * Builds OnboardingExecutor instances from three providers: the dispatchers, the app state source
 * and the analytics manager. get resolves each provider and passes the values to newInstance, the
 * only place the constructor is called. This way create, get and direct static use all build the
 * executor in the same way.
 */
package ru.renremex.gorodpay.features.onboarding.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class OnboardingExecutor_Factory implements Factory<OnboardingExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public OnboardingExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public OnboardingExecutor get() {
    // Java evaluates arguments left to right, so the dispatchers are resolved first, then the app
    // state source, then the analytics manager, and each provider is queried again on every call.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static OnboardingExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new OnboardingExecutor_Factory(dispatchersProvider, appStateSourceProvider, analyticsManagerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the instances can skip the
   * providers.
   */
  public static OnboardingExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AnalyticsManager analyticsManager) {
    return new OnboardingExecutor(dispatchersProvider, appStateSource, analyticsManager);
  }
}
