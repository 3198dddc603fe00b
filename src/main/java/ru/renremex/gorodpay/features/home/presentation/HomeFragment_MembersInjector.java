/*
 * Fills two fields of an existing HomeFragment: the global FlowCicerone for AppRouter and a
 * HomeComponentBuilder. injectMembers resolves both providers and delegates to the static setters,
 * which write straight to the fragment's fields, so those fields must be visible from this
 * package. The setters can also be called on their own to set a single field.
 */
package ru.renremex.gorodpay.features.home.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider;

  private final Provider<HomeComponentBuilder> componentBuilderProvider;

  public HomeFragment_MembersInjector(Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider,
      Provider<HomeComponentBuilder> componentBuilderProvider) {
    this.flowCiceroneGlobalProvider = flowCiceroneGlobalProvider;
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneGlobalProvider,
      Provider<HomeComponentBuilder> componentBuilderProvider) {
    return new HomeFragment_MembersInjector(flowCiceroneGlobalProvider, componentBuilderProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The cicerone is set before the component builder, and each call fetches fresh values from
    // both providers.
    injectFlowCiceroneGlobal(instance, flowCiceroneGlobalProvider.get());
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectFlowCiceroneGlobal(HomeFragment instance,
      FlowCicerone<AppRouter> flowCiceroneGlobal) {
    // A plain field write with no null check, so whatever the provider returned is stored as is.
    instance.flowCiceroneGlobal = flowCiceroneGlobal;
  }

  public static void injectComponentBuilder(HomeFragment instance,
      HomeComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
