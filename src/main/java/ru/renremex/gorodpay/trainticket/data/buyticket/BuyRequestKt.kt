/*
 * Maps domain tickets, each paired with a provider string, into the serialized BuyRequest that the
 * repository sends to the service.
 */
@file:JvmName("BuyRequestKt")

package ru.renremex.gorodpay.trainticket.data.buyticket

import kotlin.Pair
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo

private const val FORWARD = "Forward"
private const val RETURN = "Return"

fun fromDomain(
    tickets: List<Pair<TicketInfo, String>>,
    email: String,
    paymentCardId: String?,
    allowRecurrentPayment: Boolean
): BuyRequest {
    // List position sets the direction: for [outbound, return] the items get index 0 with Forward
    // and index 1 with Return, and every item after the first is Return.
    val items = tickets.mapIndexed { index, pair ->
        val (ticket, provider) = pair
        BuyTicketRequest(
            originId = ticket.stationInfo.fromStation?.id?.value.orEmpty(),
            destinationId = ticket.stationInfo.toStation?.id?.value.orEmpty(),
            departureDateTime = ticket.departureMoscowDateTime.toString(),
            trainNumber = ticket.trainNumber,
            wagonType = ticket.wagonType.name,
            transportSubType = ticket.trainType.name,
            index = index,
            directionType = if (index == 0) FORWARD else RETURN,
            provider = provider
        )
    }

    return BuyRequest(items, email, paymentCardId, allowRecurrentPayment)
}
