/*
 * Exposes a Provider of PromotionsBinder so binders can be obtained on demand.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<PromotionsBinder>

}
