/*
 * Fills the componentBuilder field of CreatePinCodeFragment. injectMembers takes one value from
 * the stored provider and passes it to the static injectComponentBuilder, which assigns the field
 * directly. That assignment compiles only while the field stays visible within this package, so
 * making it private would break this class.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePinCodeFragment_MembersInjector implements MembersInjector<CreatePinCodeFragment> {
  private final Provider<CreatePinCodeComponentBuilder> componentBuilderProvider;

  public CreatePinCodeFragment_MembersInjector(
      Provider<CreatePinCodeComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<CreatePinCodeFragment> create(
      Provider<CreatePinCodeComponentBuilder> componentBuilderProvider) {
    return new CreatePinCodeFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(CreatePinCodeFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(CreatePinCodeFragment instance,
      CreatePinCodeComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
