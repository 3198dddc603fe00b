/*
 * Fills a DashboardTabFragment's flowCiceroneGlobal field from a provider of
 * FlowCicerone<AppRouter>. injectMembers resolves the provider on each call and delegates to the
 * static injectFlowCiceroneGlobal, which writes the field.
 */
package ru.renremex.gorodpay.dashboard.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class DashboardTabFragment_MembersInjector implements MembersInjector<DashboardTabFragment> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider;

  public DashboardTabFragment_MembersInjector(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    this.flowCiceroneGlobalProvider = flowCiceroneGlobalProvider;
  }

  public static MembersInjector<DashboardTabFragment> create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    return new DashboardTabFragment_MembersInjector(flowCiceroneGlobalProvider);
  }

  @Override
  public void injectMembers(DashboardTabFragment instance) {
    injectFlowCiceroneGlobal(instance, flowCiceroneGlobalProvider.get());
  }

  public static void injectFlowCiceroneGlobal(DashboardTabFragment instance,
      FlowCicerone<AppRouter> flowCiceroneGlobal) {
    // This is a direct field write, so the field must stay non-private and visible to this
    // package. Injecting again overwrites any value already set.
    instance.flowCiceroneGlobal = flowCiceroneGlobal;
  }
}
