/*
 * Injects the global FlowCicerone for AppRouter into PromotionsTabFragment. Each injectMembers
 * call resolves the provider and assigns the result through injectFlowCiceroneGlobal, which writes
 * the field directly. The fragment's field must therefore be visible from this package, and the
 * value is unset until injection has run.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class PromotionsTabFragment_MembersInjector implements MembersInjector<PromotionsTabFragment> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider;

  public PromotionsTabFragment_MembersInjector(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    this.flowCiceroneGlobalProvider = flowCiceroneGlobalProvider;
  }

  public static MembersInjector<PromotionsTabFragment> create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    return new PromotionsTabFragment_MembersInjector(flowCiceroneGlobalProvider);
  }

  @Override
  public void injectMembers(PromotionsTabFragment instance) {
    injectFlowCiceroneGlobal(instance, flowCiceroneGlobalProvider.get());
  }

  public static void injectFlowCiceroneGlobal(PromotionsTabFragment instance,
      FlowCicerone<AppRouter> flowCiceroneGlobal) {
    // Plain assignment with no null check, so a null from the provider is stored as it is.
    instance.flowCiceroneGlobal = flowCiceroneGlobal;
  }
}
