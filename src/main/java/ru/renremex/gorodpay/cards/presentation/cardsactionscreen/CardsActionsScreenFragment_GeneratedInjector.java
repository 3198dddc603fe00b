/*
 * Declares the single method through which a CardsActionsScreenFragment receives its injected
 * members.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen;

public interface CardsActionsScreenFragment_GeneratedInjector {
  void injectCardsActionsScreenFragment(CardsActionsScreenFragment cardsActionsScreenFragment);
}
