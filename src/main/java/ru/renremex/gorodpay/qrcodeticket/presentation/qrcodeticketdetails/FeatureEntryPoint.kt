/*
 * Gives callers a QrCodeTicketDetailsBinder on demand through a javax.inject Provider.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodeticketdetails

import javax.inject.Provider

interface FeatureEntryPoint {

    val binder: Provider<QrCodeTicketDetailsBinder>
}
