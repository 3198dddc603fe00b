/*
 * Carries a transport card whose payment was not credited, with the nullable invoice and sector
 * numbers. It is a Parcelable whose implementation @Parcelize generates, so it can be passed
 * between Android components.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.TransportCard

@Parcelize
data class UnwrittenPayment(
    /** Транспортная карта с неначисленной оплатой */
    val card: TransportCard,
    /** Номер счёта, по которому совершалась оплата */
    val invoiceId: String?,
    /** Номер сектора */
    val sectorNumber: Int?,
) : Parcelable
