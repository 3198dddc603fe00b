/*
 * Builds one list row per rate key from the tickets grouped under that key, keeping the map's
 * iteration order. The first ticket of each list supplies the title, description, trip allowance
 * and period. The displayed price is the minimum of the collected distinct prices, and more than
 * one distinct price switches on the "from" label. Privilege tickets draw their prices from the
 * first ticket's activation data, while other tickets use their own prices.
 */
package ru.renremex.gorodpay.rates.presentation.main.view

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.cards.domain.bankcards.PrepayTicketForPurchaseInfo
import ru.renremex.gorodpay.cards.domain.bankcards.RateKey
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.presentation.getFormattedPrice
import ru.renremex.gorodpay.rates.presentation.toItemViewTitle

/**
 * An empty ticket list still yields a row with null title and description, a price of 0, no "from"
 * label, and null trips and period.
 */
internal fun Map<RateKey, List<PrepayTicketForPurchaseInfo>>.toRateItems(): List<BaseListItem> {
    val rates = mutableListOf<BaseListItem>()
    for (ticket in this) {
        val ticketList = ticket.value
        // Privilege tickets take their prices from the activation data of the first ticket
        val prices =
            if (ticketList.firstOrNull()?.isPrivilegeTicket == true && ticketList.firstOrNull()?.privilegeActivationData?.isNotEmpty() == true)
                // Activation entries without a price count as 0.0, so entries priced 50.0 and null
                // give a minimum of 0.0.
                ticketList.firstOrNull()?.privilegeActivationData?.map { it.price ?: 0.0 }
                    ?.toMutableSet() ?: mutableSetOf()
            else ticketList.mapNotNull { it.price }.toSet()
        val minimumPrice = prices.minOrNull()
        rates += RateItem(
            key = ticket.key,
            title = ticketList.firstOrNull()?.ticketTypeName,
            description = ticketList.firstOrNull()?.description,
            price =
            if (minimumPrice != null) {
                ResourceString.Mask(
                    R.string.rates_price, getFormattedPrice(minimumPrice, isThousandSeparatorEnabled = true)
                )
            } else {
                // The price set is empty here, so the mask gets the integer 0 rather than a
                // formatted price string.
                ResourceString.Mask(
                    R.string.rates_price,
                    0
                )
            },
            isShowPriceFrom = prices.size > 1,
            trips = ticketList.firstOrNull()?.let { firstTicket ->
                firstTicket.accounting?.toRateItemViewTrips(
                    firstTicket.trip, firstTicket.summa
                )
            },
            period = ticketList.firstOrNull()?.let { firstTicket ->
                firstTicket.periodType?.let { type ->
                    ResourceString.MaskPlural(
                        R.string.ticket_details_plc,
                        type.toItemViewTitle(),
                        firstTicket.periodQnt,
                        firstTicket.periodQnt
                    )
                }
            },
        )
    }
    return rates
}

/**
 * TRIP and MONEY give text only when their own value is non-null; UNLIMITED ignores both values;
 * any other case returns null.
 */
internal fun AccountingTicketType.toRateItemViewTrips(trip: Int?, summa: Double?): ResourceString? {
    return if (this == AccountingTicketType.TRIP && trip != null) {
        ResourceString.MaskPlural(R.string.ticket_details_plc, R.plurals.rates_trips_plurals, trip, trip)
    } else if (this == AccountingTicketType.MONEY && summa != null) {
        ResourceString.MaskPlural(
            R.string.ticket_details_plc,
            R.plurals.ticket_details_money_nominative_plurals,
            summa.toInt(),
            getFormattedPrice(summa, isThousandSeparatorEnabled = true)
        )
    } else if (this == AccountingTicketType.UNLIMITED) {
        ResourceString.Res(R.string.rates_unlim)
    } else null
}
