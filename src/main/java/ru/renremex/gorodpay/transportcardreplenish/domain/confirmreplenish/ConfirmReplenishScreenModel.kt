/*
 * Pairs a replenish result with its payment data in one Parcelable value, so the two travel
 * together as a single object.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData

@Parcelize
data class ConfirmReplenishScreenModel(
    val resultModel: ReplenishResultModel,
    val paymentData: PaymentData
) : Parcelable
