/*
 * Fills the componentBuilder field of an existing SupportFragment for Dagger. injectMembers takes
 * a builder from the stored Provider and hands it to injectComponentBuilder. That method writes
 * the field directly, so the field must be visible from this package.
 */
package ru.renremex.gorodpay.common.presentation.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<SupportComponentBuilder> componentBuilderProvider;

  public SupportFragment_MembersInjector(
      Provider<SupportComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<SupportComponentBuilder> componentBuilderProvider) {
    return new SupportFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(SupportFragment instance,
      SupportComponentBuilder componentBuilder) {
    // Replaces any builder the fragment held before.
    instance.componentBuilder = componentBuilder;
  }
}
