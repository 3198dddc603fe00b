/*
 * Declares the hook through which a component injects a PromotionsFragment's members.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

public interface PromotionsFragment_GeneratedInjector {
  void injectPromotionsFragment(PromotionsFragment promotionsFragment);
}
