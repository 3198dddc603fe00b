/*
 * Fills the componentBuilder field of ChoosingEcartaFlowTypeBottomSheetFragment from a provider
 * when Dagger injects the fragment.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosingEcartaFlowTypeBottomSheetFragment_MembersInjector implements MembersInjector<ChoosingEcartaFlowTypeBottomSheetFragment> {
  private final Provider<ChoosingEcartaFlowTypeBottomSheetComponentBuilder> componentBuilderProvider;

  public ChoosingEcartaFlowTypeBottomSheetFragment_MembersInjector(
      Provider<ChoosingEcartaFlowTypeBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ChoosingEcartaFlowTypeBottomSheetFragment> create(
      Provider<ChoosingEcartaFlowTypeBottomSheetComponentBuilder> componentBuilderProvider) {
    return new ChoosingEcartaFlowTypeBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ChoosingEcartaFlowTypeBottomSheetFragment instance) {
    // One builder is resolved per call, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ChoosingEcartaFlowTypeBottomSheetFragment instance,
      ChoosingEcartaFlowTypeBottomSheetComponentBuilder componentBuilder) {
    // The direct assignment needs componentBuilder to be non-private. The fragment keeps its
    // earlier value until this runs, so code that reads the field must wait for injection.
    instance.componentBuilder = componentBuilder;
  }
}
