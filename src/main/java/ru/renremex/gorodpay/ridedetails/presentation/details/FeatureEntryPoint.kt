/*
 * Exposes the ride details binder provider of a built component to the fragment.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import javax.inject.Provider

internal interface FeatureEntryPoint {

    val binder: Provider<RideDetailsBinder>
}
