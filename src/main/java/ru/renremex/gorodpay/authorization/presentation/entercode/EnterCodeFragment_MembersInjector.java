/*
 * Sets EnterCodeFragment's componentBuilder field. injectMembers gets one builder from the
 * provider and passes it to the static injectComponentBuilder, which writes the field directly.
 * The field therefore has to stay accessible from this package.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterCodeFragment_MembersInjector implements MembersInjector<EnterCodeFragment> {
  private final Provider<EnterCodeComponentBuilder> componentBuilderProvider;

  public EnterCodeFragment_MembersInjector(
      Provider<EnterCodeComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EnterCodeFragment> create(
      Provider<EnterCodeComponentBuilder> componentBuilderProvider) {
    return new EnterCodeFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EnterCodeFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(EnterCodeFragment instance,
      EnterCodeComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
