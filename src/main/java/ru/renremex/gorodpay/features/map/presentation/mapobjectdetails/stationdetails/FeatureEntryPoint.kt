/*
 * Exposes a Provider through which callers obtain StationDetailsBinder instances.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails

import javax.inject.Provider

interface FeatureEntryPoint {
        val binder: Provider<StationDetailsBinder>
}
