/*
 * Parcelable input for the receipt screen. The store factory copies every field into the initial
 * store state when no saved state exists, and both statuses may be null.
 */
package ru.renremex.gorodpay.receipt.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus

@Parcelize
data class ReceiptScreenModel(
    val cardId: String,
    val cardType: String,
    val prepaidTicketId: Long,
    val paymentStatus: PaymentStatusFlowType?,
    val productStatus: ProductStatus?,
    val isRideReceipt: Boolean,
    val isInfoMessageVisible: Boolean,
) : Parcelable
