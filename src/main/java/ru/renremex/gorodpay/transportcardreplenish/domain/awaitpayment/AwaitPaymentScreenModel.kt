/*
 * Parcelable pair of a replenish result and its invoice id, so both can go into a Bundle as one
 * value.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel

@Parcelize
data class AwaitPaymentScreenModel(
    val resultModel: ReplenishResultModel,
    val invoiceId: String
) : Parcelable
