/*
 * Gives access to a provider of AdvertisementPopupScreenBinder from a Hilt component.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen

import javax.inject.Provider

/**
 * Точка входа для доступа к [AdvertisementPopupScreenBinder] через Hilt
 */
interface FeatureEntryPoint {

    fun getBinder(): Provider<AdvertisementPopupScreenBinder>
}
