/*
 * Supplies a FlowCicerone<AppRouter> by delegating to provideCicerone on the PresentationDIModule
 * singleton, which takes an AppFlowRouterFactory. get first resolves that router factory from its
 * provider and then calls the static provide method, while create just stores the provider.
 * FeaturesMediatorImpl_Factory takes the same FlowCicerone<AppRouter> type through its own
 * provider.
 */
package ru.renremex.gorodpay.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppFlowRouterFactory;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class PresentationDIModule_ProvideCicerone$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<FlowCicerone<AppRouter>> {
  private final Provider<AppFlowRouterFactory> appFlowRouterFactoryProvider;

  public PresentationDIModule_ProvideCicerone$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<AppFlowRouterFactory> appFlowRouterFactoryProvider) {
    this.appFlowRouterFactoryProvider = appFlowRouterFactoryProvider;
  }

  @Override
  public FlowCicerone<AppRouter> get() {
    // The router factory is resolved before the module call, so a provider failure stops here
    // before any cicerone is built.
    return provideCicerone$ru_renremex_gorodpay_googleServicesRelease(appFlowRouterFactoryProvider.get());
  }

  public static PresentationDIModule_ProvideCicerone$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<AppFlowRouterFactory> appFlowRouterFactoryProvider) {
    return new PresentationDIModule_ProvideCicerone$ru_renremex_gorodpay_googleServicesReleaseFactory(appFlowRouterFactoryProvider);
  }

  public static FlowCicerone<AppRouter> provideCicerone$ru_renremex_gorodpay_googleServicesRelease(
      AppFlowRouterFactory appFlowRouterFactory) {
    // A null from the module becomes a NullPointerException, so consumers always receive a
    // non-null FlowCicerone.
    return Preconditions.checkNotNullFromProvides(PresentationDIModule.INSTANCE.provideCicerone$ru_renremex_gorodpay_googleServicesRelease(appFlowRouterFactory));
  }
}
