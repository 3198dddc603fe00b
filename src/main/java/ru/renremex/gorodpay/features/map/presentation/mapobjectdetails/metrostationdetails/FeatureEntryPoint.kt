/*
 * Exposes a Provider of MetroStationDetailsBinder so callers can obtain binder instances when
 * needed.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<MetroStationDetailsBinder>
}
