/*
 * Exposes a provider of QrCodeTicketHistoryNspkBinder from the dependency graph.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk

import javax.inject.Provider

internal interface FeatureEntryPoint {
    fun getBinder(): Provider<QrCodeTicketHistoryNspkBinder>
}
