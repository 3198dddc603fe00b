/*
 * Has no bindings of its own and only includes the domain-package PromotionsDIModule, so
 * installing it brings in that module's bindings.
 */
package ru.renremex.gorodpay.features.promotions.domain;

@dagger.Module(
  includes = {
    PromotionsDIModule.class
  }
)
public final class HiltWrapper_PromotionsDIModule {
}
