/*
 * Has no bindings of its own and only includes the presentation-package PromotionsDIModule, which
 * is a different module from the domain-package one of the same name.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

@dagger.Module(
  includes = {
    PromotionsDIModule.class
  }
)
public final class HiltWrapper_PromotionsDIModule {
}
