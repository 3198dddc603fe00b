/*
 * Injects the componentBuilder field of a RegisterLocalCardByNumberFragment. injectMembers takes
 * one RegisterLocalCardByNumberComponentBuilder from the stored provider per call and hands it to
 * the static injectComponentBuilder, which assigns it.
 */
package ru.renremex.gorodpay.cards.presentation.localcards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterLocalCardByNumberFragment_MembersInjector implements MembersInjector<RegisterLocalCardByNumberFragment> {
  private final Provider<RegisterLocalCardByNumberComponentBuilder> componentBuilderProvider;

  public RegisterLocalCardByNumberFragment_MembersInjector(
      Provider<RegisterLocalCardByNumberComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<RegisterLocalCardByNumberFragment> create(
      Provider<RegisterLocalCardByNumberComponentBuilder> componentBuilderProvider) {
    return new RegisterLocalCardByNumberFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(RegisterLocalCardByNumberFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's componentBuilder must be visible to this
   * package. A second call replaces the earlier builder.
   */
  public static void injectComponentBuilder(RegisterLocalCardByNumberFragment instance,
      RegisterLocalCardByNumberComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
