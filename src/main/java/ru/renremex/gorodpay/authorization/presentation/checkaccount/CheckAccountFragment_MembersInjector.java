/*
 * Assigns a CheckAccountFragment's componentBuilder from a Provider stored at construction.
 * injectMembers resolves the provider and passes the value to the static injectComponentBuilder,
 * which writes the field directly.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckAccountFragment_MembersInjector implements MembersInjector<CheckAccountFragment> {
  private final Provider<CheckAccountComponentBuilder> componentBuilderProvider;

  public CheckAccountFragment_MembersInjector(
      Provider<CheckAccountComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<CheckAccountFragment> create(
      Provider<CheckAccountComponentBuilder> componentBuilderProvider) {
    return new CheckAccountFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(CheckAccountFragment instance) {
    // get() runs on every injection, so the provider's scope decides whether fragments share one
    // builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(CheckAccountFragment instance,
      CheckAccountComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
