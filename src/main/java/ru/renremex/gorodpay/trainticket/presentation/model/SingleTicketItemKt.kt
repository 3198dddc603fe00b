/*
 * Maps domain tickets to list items: a single ticket becomes a SingleTicketItem with formatted
 * texts, and a two-way ticket wraps its mapped legs in a FromToTicketItem.
 */
@file:JvmName("SingleTicketItemKt")

package ru.renremex.gorodpay.trainticket.presentation.model

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType

/**
 * The result keeps ticketType null; only the Ticket overload below sets it. Highlighting is true
 * just for Lastochka and Finist trains.
 */
fun Ticket.Single.toTicketItem(): SingleTicketItem =
    SingleTicketItem(
        id = invoiceId,
        orderId = orderId,
        name = if ((info.stationInfo.fromStation != null) && (info.stationInfo.toStation != null)) {
            ResourceString.DoubleMask(
                R.string.timetable_from_to,
                info.stationInfo.fromStation.name,
                info.stationInfo.toStation.name
            )
        } else ResourceString.Raw(""),
        dispatchDate = ResourceString.Raw(info.dispatchDate.toCustomFormat("d MMM yyyy", true) ?: ""),
        dispatchTime = ResourceString.Raw(info.dispatchTime.toCustomFormat("HH:mm") ?: ""),
        arrivalTime = ResourceString.Raw(info.arrivalTime.toCustomFormat("HH:mm") ?: ""),
        price = ResourceString.Raw(info.price.spacedCurrencyValueString),
        trainName = ResourceString.Raw(info.trainType.typeName),
        isHighlightText =
        info.trainType == TrainType.LastochkaTrain ||
                info.trainType == TrainType.FinistTrain,
        isActive = this.isActive
    )

fun Ticket.toTicketItem(ticketType: TicketType): BaseListItem =
    when (this) {
        is Ticket.Single -> this.toTicketItem().copy(ticketType = ticketType)
        is Ticket.FromTo -> {
            // Legs are mapped without a ticket type, and a missing leg stays null; the ticket type
            // goes on the wrapper only.
            val fromT = fromTicket?.toTicketItem()
            val toT = toTicket?.toTicketItem()
            FromToTicketItem(invoiceId, fromT, toT, ticketType)
        }
    }
