/*
 * Sets the componentBuilder field of an EnteringCodeFragment from a Provider of
 * EnteringCodeComponentBuilder, with injectMembers calling the static injectComponentBuilder.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnteringCodeFragment_MembersInjector implements MembersInjector<EnteringCodeFragment> {
  private final Provider<EnteringCodeComponentBuilder> componentBuilderProvider;

  public EnteringCodeFragment_MembersInjector(
      Provider<EnteringCodeComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EnteringCodeFragment> create(
      Provider<EnteringCodeComponentBuilder> componentBuilderProvider) {
    return new EnteringCodeFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EnteringCodeFragment instance) {
    // Each injection pulls a value from the provider and overwrites whatever builder the fragment
    // held.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(EnteringCodeFragment instance,
      EnteringCodeComponentBuilder componentBuilder) {
    // This is a plain field write, and the field must not be private for it to compile.
    instance.componentBuilder = componentBuilder;
  }
}
