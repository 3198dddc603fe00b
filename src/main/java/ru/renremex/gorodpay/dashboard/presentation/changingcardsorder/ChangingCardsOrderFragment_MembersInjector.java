/*
 * Injects a ChangingCardsOrderFragment by writing a ChangingCardsOrderComponentBuilder, taken from
 * its provider, straight into the fragment's componentBuilder field.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangingCardsOrderFragment_MembersInjector implements MembersInjector<ChangingCardsOrderFragment> {
  private final Provider<ChangingCardsOrderComponentBuilder> componentBuilderProvider;

  public ChangingCardsOrderFragment_MembersInjector(
      Provider<ChangingCardsOrderComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ChangingCardsOrderFragment> create(
      Provider<ChangingCardsOrderComponentBuilder> componentBuilderProvider) {
    return new ChangingCardsOrderFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ChangingCardsOrderFragment instance) {
    // The builder is fetched at injection time with one provider call per injection. Injecting the
    // same fragment twice overwrites the field with the provider's newer result.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ChangingCardsOrderFragment instance,
      ChangingCardsOrderComponentBuilder componentBuilder) {
    // This is a direct field write, so componentBuilder must stay non-private and reachable from
    // this package.
    instance.componentBuilder = componentBuilder;
  }
}
