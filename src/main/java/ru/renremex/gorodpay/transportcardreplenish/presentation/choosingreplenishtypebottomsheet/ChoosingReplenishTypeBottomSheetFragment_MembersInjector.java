/*
 * Sets the componentBuilder field of ChoosingReplenishTypeBottomSheetFragment from a provider
 * during Dagger member injection.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosingReplenishTypeBottomSheetFragment_MembersInjector implements MembersInjector<ChoosingReplenishTypeBottomSheetFragment> {
  private final Provider<ChoosingReplenishTypeBottomSheetComponentBuilder> componentBuilderProvider;

  public ChoosingReplenishTypeBottomSheetFragment_MembersInjector(
      Provider<ChoosingReplenishTypeBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ChoosingReplenishTypeBottomSheetFragment> create(
      Provider<ChoosingReplenishTypeBottomSheetComponentBuilder> componentBuilderProvider) {
    return new ChoosingReplenishTypeBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ChoosingReplenishTypeBottomSheetFragment instance) {
    // Asks the provider again on every call, so repeat injection overwrites the field with the
    // latest result.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ChoosingReplenishTypeBottomSheetFragment instance,
      ChoosingReplenishTypeBottomSheetComponentBuilder componentBuilder) {
    // Writes the field directly, so componentBuilder must stay non-private. The fragment should
    // not read it before this has run.
    instance.componentBuilder = componentBuilder;
  }
}
