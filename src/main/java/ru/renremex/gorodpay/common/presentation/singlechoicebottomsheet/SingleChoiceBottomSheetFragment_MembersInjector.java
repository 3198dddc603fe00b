/*
 * Fills the componentBuilder field of an existing SingleChoiceBottomSheetFragment for Dagger.
 * injectMembers fetches a builder from the stored Provider and passes it to
 * injectComponentBuilder. That method assigns the field directly, so the field must remain visible
 * from this package.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleChoiceBottomSheetFragment_MembersInjector implements MembersInjector<SingleChoiceBottomSheetFragment> {
  private final Provider<SingleChoiceBottomSheetComponentBuilder> componentBuilderProvider;

  public SingleChoiceBottomSheetFragment_MembersInjector(
      Provider<SingleChoiceBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<SingleChoiceBottomSheetFragment> create(
      Provider<SingleChoiceBottomSheetComponentBuilder> componentBuilderProvider) {
    return new SingleChoiceBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(SingleChoiceBottomSheetFragment instance) {
    // The Provider is queried on every injection, because this class keeps no cached builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(SingleChoiceBottomSheetFragment instance,
      SingleChoiceBottomSheetComponentBuilder componentBuilder) {
    // Overwrites any builder the fragment already held.
    instance.componentBuilder = componentBuilder;
  }
}
