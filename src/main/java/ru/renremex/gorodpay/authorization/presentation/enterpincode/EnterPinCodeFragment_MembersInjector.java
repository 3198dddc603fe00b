/*
 * Assigns EnterPinCodeFragment's componentBuilder field. injectMembers takes one builder from the
 * stored provider and passes it to the static injectComponentBuilder, which sets the field
 * directly. The field must stay visible within this package for the assignment to compile.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPinCodeFragment_MembersInjector implements MembersInjector<EnterPinCodeFragment> {
  private final Provider<EnterPinCodeComponentBuilder> componentBuilderProvider;

  public EnterPinCodeFragment_MembersInjector(
      Provider<EnterPinCodeComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EnterPinCodeFragment> create(
      Provider<EnterPinCodeComponentBuilder> componentBuilderProvider) {
    return new EnterPinCodeFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EnterPinCodeFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(EnterPinCodeFragment instance,
      EnterPinCodeComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
