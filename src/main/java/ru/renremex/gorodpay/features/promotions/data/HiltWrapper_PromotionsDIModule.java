/*
 * A Dagger module with no bindings of its own; it only includes PromotionsDIModule.
 */
package ru.renremex.gorodpay.features.promotions.data;

@dagger.Module(
    includes = {PromotionsDIModule.class}
)
public final class HiltWrapper_PromotionsDIModule {
}
