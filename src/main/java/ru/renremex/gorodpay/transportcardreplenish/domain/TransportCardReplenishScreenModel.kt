/*
 * Carries the tariff, the transport card, optional payment data and two description flags into the
 * replenish screen. The values are held as plain Parcelable for parcelling, and typed properties
 * skipped by parcelling are derived from them on each construction.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentData

@Parcelize
data class TransportCardReplenishScreenModel(
    private val _tariff: Parcelable,
    private val _transportCard: Parcelable,
    private val _paymentData: Parcelable?,
    val showTransportCardDescription: Boolean,
    val showTariffDescription: Boolean
) : Parcelable {

    // Typed views of the parcelled values, resolved once on construction
    @IgnoredOnParcel
    internal val tariff = _tariff as Tariff

    /**
     * A hard cast, so construction throws unless this is a TransportCard.
     */
    @IgnoredOnParcel
    internal val transportCard = _transportCard as TransportCard

    /**
     * A safe cast, so this is null when absent or not a PaymentData.
     */
    @IgnoredOnParcel
    internal val paymentData = _paymentData as? PaymentData
}
