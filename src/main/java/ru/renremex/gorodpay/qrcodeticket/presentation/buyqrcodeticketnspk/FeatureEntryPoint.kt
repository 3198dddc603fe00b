/*
 * Exposes the binder provider from the component the fragment builds.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<BuyQrCodeTicketNspkBinder>
}
