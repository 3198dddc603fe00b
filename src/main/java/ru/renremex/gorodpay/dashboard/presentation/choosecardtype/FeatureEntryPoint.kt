/*
 * Exposes a provider for the choose-card-type screen's binder.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype

import javax.inject.Provider

internal interface FeatureEntryPoint {

    val binder: Provider<ChooseCardTypeBinder>
}
