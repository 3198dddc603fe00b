/*
 * Exposes a provider for the ticket purchase screen's binder.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<BuyQrCodeTicketBinder>
}
