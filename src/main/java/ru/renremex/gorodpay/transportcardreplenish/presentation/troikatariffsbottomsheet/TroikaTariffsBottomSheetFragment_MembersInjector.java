/*
 * Fills the componentBuilder field of a TroikaTariffsBottomSheetFragment from a provider.
 * injectMembers hands the provider's value to the static injectComponentBuilder, which assigns the
 * field directly. For that reason the field must not be private and must be reachable from this
 * package.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TroikaTariffsBottomSheetFragment_MembersInjector implements MembersInjector<TroikaTariffsBottomSheetFragment> {
  private final Provider<TroikaTariffsBottomSheetComponentBuilder> componentBuilderProvider;

  public TroikaTariffsBottomSheetFragment_MembersInjector(
      Provider<TroikaTariffsBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TroikaTariffsBottomSheetFragment> create(
      Provider<TroikaTariffsBottomSheetComponentBuilder> componentBuilderProvider) {
    return new TroikaTariffsBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TroikaTariffsBottomSheetFragment instance) {
    // The provider is asked on every injection, so separate fragment instances may receive
    // separate builders.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TroikaTariffsBottomSheetFragment instance,
      TroikaTariffsBottomSheetComponentBuilder componentBuilder) {
    // Any builder already held by the fragment is replaced.
    instance.componentBuilder = componentBuilder;
  }
}
