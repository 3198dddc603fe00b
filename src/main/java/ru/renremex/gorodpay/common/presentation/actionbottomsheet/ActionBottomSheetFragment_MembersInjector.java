/*
 * Dagger members injector that sets an ActionBottomSheetFragment's componentBuilder field after
 * the fragment has been constructed. injectMembers pulls a builder from the provider and delegates
 * to the static injectComponentBuilder, which performs the field write.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionBottomSheetFragment_MembersInjector implements MembersInjector<ActionBottomSheetFragment> {
  private final Provider<ActionBottomSheetComponentBuilder> componentBuilderProvider;

  public ActionBottomSheetFragment_MembersInjector(
      Provider<ActionBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ActionBottomSheetFragment> create(
      Provider<ActionBottomSheetComponentBuilder> componentBuilderProvider) {
    return new ActionBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ActionBottomSheetFragment instance) {
    // A new provider lookup happens for every injection, so each fragment instance gets whatever
    // the provider yields at that time.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  /**
   * Because this writes the field directly, componentBuilder must remain non-private and visible
   * to this package. The field stays unset until injection runs.
   */
  public static void injectComponentBuilder(ActionBottomSheetFragment instance,
      ActionBottomSheetComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
