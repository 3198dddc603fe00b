/*
 * Exposes the ticket history binder through a javax.inject Provider, so callers obtain it with
 * get() when needed.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory

import javax.inject.Provider

interface FeatureEntryPoint {
    val binder: Provider<QrCodeTicketHistoryBinder>
}
