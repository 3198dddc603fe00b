/*
 * Declares the hook through which a component injects a PromotionsTabFragment's members.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

public interface PromotionsTabFragment_GeneratedInjector {
  void injectPromotionsTabFragment(PromotionsTabFragment promotionsTabFragment);
}
