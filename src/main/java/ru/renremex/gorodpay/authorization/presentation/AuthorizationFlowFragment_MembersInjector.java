/*
 * Fills the flowCiceroneGlobal field of an AuthorizationFlowFragment from a Provider given at
 * construction. injectMembers resolves that provider and hands the value to the static setter,
 * which callers holding a FlowCicerone can also use directly.
 */
package ru.renremex.gorodpay.authorization.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class AuthorizationFlowFragment_MembersInjector implements MembersInjector<AuthorizationFlowFragment> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider;

  public AuthorizationFlowFragment_MembersInjector(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    this.flowCiceroneGlobalProvider = flowCiceroneGlobalProvider;
  }

  public static MembersInjector<AuthorizationFlowFragment> create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    return new AuthorizationFlowFragment_MembersInjector(flowCiceroneGlobalProvider);
  }

  @Override
  public void injectMembers(AuthorizationFlowFragment instance) {
    // get() runs on every injection, so the provider's scope decides whether fragments share one
    // FlowCicerone.
    injectFlowCiceroneGlobal(instance, flowCiceroneGlobalProvider.get());
  }

  public static void injectFlowCiceroneGlobal(AuthorizationFlowFragment instance,
      FlowCicerone<AppRouter> flowCiceroneGlobal) {
    instance.flowCiceroneGlobal = flowCiceroneGlobal;
  }
}
