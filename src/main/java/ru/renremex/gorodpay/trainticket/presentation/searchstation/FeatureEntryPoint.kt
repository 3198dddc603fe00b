/*
 * Hands out a provider through which SearchStationBinder instances are obtained.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation

import javax.inject.Provider

internal interface FeatureEntryPoint {
    fun getBinder(): Provider<SearchStationBinder>
}
