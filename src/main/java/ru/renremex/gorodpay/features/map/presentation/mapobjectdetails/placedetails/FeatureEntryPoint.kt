/*
 * Lets callers obtain PlaceDetailsBinder instances lazily through a Provider.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

import javax.inject.Provider

interface FeatureEntryPoint {
    fun getBinder(): Provider<PlaceDetailsBinder>
}
