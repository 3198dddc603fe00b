/*
 * Declares the hook a component uses to inject a ChangingCardsOrderFragment.
 */
package ru.renremex.gorodpay.dashboard.presentation.changingcardsorder;

public interface ChangingCardsOrderFragment_GeneratedInjector {
  void injectChangingCardsOrderFragment(ChangingCardsOrderFragment changingCardsOrderFragment);
}
