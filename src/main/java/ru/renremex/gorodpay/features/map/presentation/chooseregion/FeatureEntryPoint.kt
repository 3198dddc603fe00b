/*
 * Exposes a provider of ChooseRegionBinder so callers can obtain binders on demand.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<ChooseRegionBinder>
}
