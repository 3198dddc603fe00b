/*
 * Fills the componentBuilder field of a TextInputBottomSheetFragment, taking the builder from a
 * Provider each time injectMembers runs.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextInputBottomSheetFragment_MembersInjector implements MembersInjector<TextInputBottomSheetFragment> {
  private final Provider<TextInputBottomSheetComponentBuilder> componentBuilderProvider;

  public TextInputBottomSheetFragment_MembersInjector(
      Provider<TextInputBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<TextInputBottomSheetFragment> create(
      Provider<TextInputBottomSheetComponentBuilder> componentBuilderProvider) {
    return new TextInputBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(TextInputBottomSheetFragment instance) {
    // A value is fetched from the Provider on each call, so injecting the same fragment twice can
    // replace its builder unless the Provider is scoped.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(TextInputBottomSheetFragment instance,
      TextInputBottomSheetComponentBuilder componentBuilder) {
    // Assigns the field directly, so componentBuilder must not be private in the fragment.
    instance.componentBuilder = componentBuilder;
  }
}
