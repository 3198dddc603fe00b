package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * Зарезервированная квитанция
 * @property sum сумма
 * @property invoiceId квитанция
 */
@Parcelize
data class ReservedInvoice(
    val invoiceId: String,
    val sum: Amount
) : Parcelable
