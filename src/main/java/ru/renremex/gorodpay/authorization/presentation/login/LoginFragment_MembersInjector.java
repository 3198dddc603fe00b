/*
 * Fills LoginFragment's componentBuilder field. injectMembers resolves a LoginComponentBuilder
 * from its Provider and passes it to the static injectComponentBuilder, which performs the
 * assignment. The static method can also be called on its own when a builder is already at hand.
 */
package ru.renremex.gorodpay.authorization.presentation.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginComponentBuilder> componentBuilderProvider;

  public LoginFragment_MembersInjector(
      Provider<LoginComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginComponentBuilder> componentBuilderProvider) {
    return new LoginFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The provider is queried on every call, so injecting again overwrites the field with the
    // provider's current result.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(LoginFragment instance,
      LoginComponentBuilder componentBuilder) {
    // Plain field write, with no null check on the builder.
    instance.componentBuilder = componentBuilder;
  }
}
