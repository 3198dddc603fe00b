/*
 * Maps a purchasable prepaid ticket into an InfoItem row. Price and period become masked resource
 * strings, and the expiry date is preformatted as raw text. The trips text depends on the
 * accounting type and is chosen by the private helper, which returns null when the number that
 * type needs is missing. The expanded flag and price are passed in rather than read from the
 * ticket.
 */
@file:JvmName("InfoItemKt")

package ru.renremex.gorodpay.rates.presentation.ticket.view

import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.presentation.getFormattedPrice
import ru.renremex.gorodpay.rates.presentation.toItemViewTitle

fun PrepayTicketForPurchaseInfo.toInfoItem(
    ticketPrice: Double?,
    isDescriptionExpanded: Boolean
): InfoItem {
    // The id comes from the hash of allPrepayTicketId, so the same ticket always maps to the same
    // row id, though two different ids can hash alike.
    val viewId = allPrepayTicketId.hashCode().toLong()

    return InfoItem(
        id = viewId,
        title = ticketTypeName,
        description = description,
        isDescriptionExpanded = isDescriptionExpanded,
        cost = ResourceString.Mask(
            R.string.rates_price,
            getFormattedPrice(ticketPrice ?: 0.0)
        ),
        trips = toItemViewTitle(accounting, trip, summa),
        period = ResourceString.MaskPlural(
            R.string.ticket_details_plc,
            periodType.toItemViewTitle(),
            periodQnt,
            periodQnt
        ),
        activationTypeRes = activationType.toItemViewTitle(),
        activationDate = expireDate?.toCustomFormat("dd.MM.yy")?.let {
            ResourceString.Raw(it)
        }
    )
}

private fun toItemViewTitle(
    accountingTicketType: AccountingTicketType,
    trip: Int?,
    summa: Double?
): ResourceString? =
    when (accountingTicketType) {
        AccountingTicketType.TRIP ->
            trip?.toString()?.let { ResourceString.Raw(it) }
        AccountingTicketType.UNLIMITED ->
            ResourceString.Res(R.string.ticket_details_unlimited_trips)
        AccountingTicketType.MONEY -> {
            // The amount is truncated to an Int alongside its formatted text; for example, 150.75
            // passes 150 as the number while the text keeps the full formatted price.
            summa?.let { sum ->
                ResourceString.MaskPlural(
                    R.string.ticket_details_plc,
                    R.plurals.ticket_details_money_nominative_plurals,
                    sum.toInt(),
                    getFormattedPrice(sum)
                )
            }
        }
    }
