/*
 * A parcelable transport-card tariff that implements Tariff with refill limits, balance, message,
 * ids and optional dates. It also carries a terms link and an email-request flag.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import java.util.Date

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

@Parcelize
data class DefaultTariff(
    override val transportCardType: TransportCardType,
    override val minSumRefill: Int,
    override val maxSumRefill: Int,
    override val unusedBalance: Int,
    override val message: String?,
    override val tariffId: String?,
    override val ticketId: String?,
    override val startDate: Date?,
    override val endDate: Date?,
    val termsLink: String?,
    val requestEmail: Boolean,
    override val parsedMessageInfo: ParsedMessageInfo?
) : Tariff {

    /**
     * This is a body property, so data-class equality and copy ignore it. It is also left out of
     * the parcel and is always false after restore.
     */
    @IgnoredOnParcel
    override val isWallet: Boolean = false
}
