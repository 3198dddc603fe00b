/*
 * Declares the method through which a RegisterLocalCardByNumberFragment receives its injected
 * members, one fragment per call.
 */
package ru.renremex.gorodpay.cards.presentation.localcards;

public interface RegisterLocalCardByNumberFragment_GeneratedInjector {
  void injectRegisterLocalCardByNumberFragment(
      RegisterLocalCardByNumberFragment registerLocalCardByNumberFragment);
}
