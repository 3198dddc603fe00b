/*
 * Injects the componentBuilder field of a CardsActionsScreenFragment. injectMembers resolves one
 * CardsActionsScreenComponentBuilder from the stored provider and passes it to the static
 * injectComponentBuilder, which writes the field.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsActionsScreenFragment_MembersInjector implements MembersInjector<CardsActionsScreenFragment> {
  private final Provider<CardsActionsScreenComponentBuilder> componentBuilderProvider;

  public CardsActionsScreenFragment_MembersInjector(
      Provider<CardsActionsScreenComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<CardsActionsScreenFragment> create(
      Provider<CardsActionsScreenComponentBuilder> componentBuilderProvider) {
    return new CardsActionsScreenFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(CardsActionsScreenFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  /**
   * Writes the field directly, so componentBuilder must not be private and must be reachable from
   * this package. Any value already set is overwritten.
   */
  public static void injectComponentBuilder(CardsActionsScreenFragment instance,
      CardsActionsScreenComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
