package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish;

/**
 * Declares the one method through which an ExtendedReplenishFragment receives its injected
 * members.
 */
public interface ExtendedReplenishFragment_GeneratedInjector {
  void injectExtendedReplenishFragment(
      ExtendedReplenishFragment extendedReplenishFragment);
}
