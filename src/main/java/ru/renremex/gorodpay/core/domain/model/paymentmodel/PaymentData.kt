/*
 * Parcelable payment selection that pairs a card id and type with an optional card name.
 */
package ru.renremex.gorodpay.core.domain.model.paymentmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentData(
    val paymentCardId: String,
    val paymentType: PaymentType,
    val paymentCardName: String?
): Parcelable
