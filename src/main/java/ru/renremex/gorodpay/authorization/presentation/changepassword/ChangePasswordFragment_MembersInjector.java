/*
 * Sets the componentBuilder field of a ChangePasswordFragment from a Provider fixed at
 * construction. injectMembers resolves the provider and delegates to the static
 * injectComponentBuilder, which writes the field directly.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ChangePasswordComponentBuilder> componentBuilderProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ChangePasswordComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ChangePasswordComponentBuilder> componentBuilderProvider) {
    return new ChangePasswordFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // get() runs on each injection, so whether fragments share one builder depends on the
    // provider's scope.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ChangePasswordFragment instance,
      ChangePasswordComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
