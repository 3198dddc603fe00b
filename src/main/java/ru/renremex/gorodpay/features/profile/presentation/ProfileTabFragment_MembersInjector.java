/*
 * Fills the flowCiceroneGlobal field of a ProfileTabFragment from a Provider, as a Dagger
 * MembersInjector. injectMembers pulls one value per call and hands it to the static setter.
 * Callers that already hold a value can call that setter directly.
 */
package ru.renremex.gorodpay.features.profile.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class ProfileTabFragment_MembersInjector implements MembersInjector<ProfileTabFragment> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider;

  public ProfileTabFragment_MembersInjector(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    this.flowCiceroneGlobalProvider = flowCiceroneGlobalProvider;
  }

  public static MembersInjector<ProfileTabFragment> create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider) {
    return new ProfileTabFragment_MembersInjector(flowCiceroneGlobalProvider);
  }

  @Override
  public void injectMembers(ProfileTabFragment instance) {
    // The provider is queried on every injection, so whether fragments share one FlowCicerone
    // depends on how it is scoped, not on this class.
    injectFlowCiceroneGlobal(instance, flowCiceroneGlobalProvider.get());
  }

  public static void injectFlowCiceroneGlobal(ProfileTabFragment instance,
      FlowCicerone<AppRouter> flowCiceroneGlobal) {
    // Assigns the field directly, so flowCiceroneGlobal must not be private and must be reachable
    // from this package.
    instance.flowCiceroneGlobal = flowCiceroneGlobal;
  }
}
