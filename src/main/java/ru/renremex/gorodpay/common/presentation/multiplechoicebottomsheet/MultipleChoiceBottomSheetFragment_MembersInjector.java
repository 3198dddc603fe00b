/*
 * Fills the componentBuilder field of an existing MultipleChoiceBottomSheetFragment for Dagger.
 * injectMembers fetches a builder from the stored Provider and passes it to
 * injectComponentBuilder. That method writes the field directly, so the field must stay accessible
 * from this package.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleChoiceBottomSheetFragment_MembersInjector implements MembersInjector<MultipleChoiceBottomSheetFragment> {
  private final Provider<MultipleChoiceBottomSheetComponentBuilder> componentBuilderProvider;

  public MultipleChoiceBottomSheetFragment_MembersInjector(
      Provider<MultipleChoiceBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<MultipleChoiceBottomSheetFragment> create(
      Provider<MultipleChoiceBottomSheetComponentBuilder> componentBuilderProvider) {
    return new MultipleChoiceBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(MultipleChoiceBottomSheetFragment instance) {
    // A new request goes to the Provider on every injection, since nothing is cached in this
    // class.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(MultipleChoiceBottomSheetFragment instance,
      MultipleChoiceBottomSheetComponentBuilder componentBuilder) {
    // Replaces whatever builder the fragment held before.
    instance.componentBuilder = componentBuilder;
  }
}
