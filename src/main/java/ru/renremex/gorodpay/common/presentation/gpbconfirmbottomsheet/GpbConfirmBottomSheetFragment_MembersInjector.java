/*
 * Assigns the componentBuilder field of a GpbConfirmBottomSheetFragment from an injected provider.
 * injectMembers requests a builder on every call and passes it to the static
 * injectComponentBuilder, which writes the field and does nothing else.
 */
package ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GpbConfirmBottomSheetFragment_MembersInjector implements MembersInjector<GpbConfirmBottomSheetFragment> {
  private final Provider<GpbConfirmBottomSheetComponentBuilder> componentBuilderProvider;

  public GpbConfirmBottomSheetFragment_MembersInjector(
      Provider<GpbConfirmBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<GpbConfirmBottomSheetFragment> create(
      Provider<GpbConfirmBottomSheetComponentBuilder> componentBuilderProvider) {
    return new GpbConfirmBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(GpbConfirmBottomSheetFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(GpbConfirmBottomSheetFragment instance,
      GpbConfirmBottomSheetComponentBuilder componentBuilder) {
    // This is a plain field write, so the field must be reachable from this package. Null is
    // stored unchanged.
    instance.componentBuilder = componentBuilder;
  }
}
