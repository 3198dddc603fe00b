/*
 * Fills the componentBuilder field of an existing LceStatePopupScreenFragment for Dagger.
 * injectMembers asks the stored Provider for a builder and passes it to injectComponentBuilder.
 * That method assigns the field directly, so the field must be visible from this package.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LceStatePopupScreenFragment_MembersInjector implements MembersInjector<LceStatePopupScreenFragment> {
  private final Provider<LceStatePopupScreenComponentBuilder> componentBuilderProvider;

  public LceStatePopupScreenFragment_MembersInjector(
      Provider<LceStatePopupScreenComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<LceStatePopupScreenFragment> create(
      Provider<LceStatePopupScreenComponentBuilder> componentBuilderProvider) {
    return new LceStatePopupScreenFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(LceStatePopupScreenFragment instance) {
    // A builder is requested from the Provider on every injection and is not cached in this class.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(LceStatePopupScreenFragment instance,
      LceStatePopupScreenComponentBuilder componentBuilder) {
    // Overwrites any builder the fragment already held.
    instance.componentBuilder = componentBuilder;
  }
}
