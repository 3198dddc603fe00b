package ru.renremex.gorodpay.trainticket.data.tickets

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.dateutils.plusDays
import ru.renremex.gorodpay.core.domain.utils.dateutils.toLocalTime
import ru.renremex.gorodpay.coreui.utils.dateutils.toCustomFormat
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.data.toTrainTypeDomain
import ru.renremex.gorodpay.trainticket.data.toWagonTypeDomain
import ru.renremex.gorodpay.trainticket.domain.dto.InvoiceId
import ru.renremex.gorodpay.trainticket.domain.dto.OrderId
import ru.renremex.gorodpay.trainticket.domain.dto.Station
import ru.renremex.gorodpay.trainticket.domain.dto.StationId
import ru.renremex.gorodpay.trainticket.domain.dto.StationInfo
import ru.renremex.gorodpay.trainticket.domain.dto.Ticket
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetails
import ru.renremex.gorodpay.trainticket.domain.dto.TicketInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketType
import ru.renremex.gorodpay.trainticket.domain.dto.TrainType

/**
 * Word placed before the train number in the carrier line built by toTicketDetailsDomain.
 */
private const val TRAINE = "Электричка"

/**
 * Each purchase becomes at most one Ticket. mapNotNull drops purchases with a null ticket list and
 * those whose list maps to null, and the purchase cost is converted once into an Amount for the
 * whole invoice.
 */
fun List<UserTicketResponse>.toDomain(ticketType: TicketType): List<Ticket> {
    return mapNotNull { it.tickets?.toDomain(InvoiceId(it.invoiceId), Amount(it.cost.toBigDecimal()), ticketType) }
}

/**
 * Ticket count decides the shape: one ticket gives Ticket.Single and two give Ticket.FromTo. An
 * empty list, or three or more tickets, gives null, which the caller drops.
 */
fun List<TicketResponse>.toDomain(invoiceId: InvoiceId, cost: Amount, ticketType: TicketType): Ticket? {
    return when (size) {
        // A lone ticket is returned whatever its isActive flag and the requested ticketType, so
        // tab filtering applies only to two-ticket orders.
        1 -> first().let { Ticket.Single(
            invoiceId = invoiceId,
            orderId = OrderId(it.orderId),
            isActive = it.isActive,
            info = TicketInfo(
                stationInfo = StationInfo(
                    fromStation = Station(
                        id = StationId(it.originStation.id),
                        name = it.originStation.name,
                    ),
                    toStation = Station(
                        id = StationId(it.destinationStation.id),
                        name = it.destinationStation.name,
                    )
                ),
                dispatchDate = it.departureTime,
                dispatchTime = it.departureTime.toLocalTime(),
                arrivalTime = it.arrivalTime.toLocalTime(),
                price = Amount(it.cost.toBigDecimal()),
                trainType = it.trainType.toTrainTypeDomain(),
                trainNumber = it.trainNumber,
                ticketType = it.ticketTypeName,
                wagonType = it.wagonType.toWagonTypeDomain(),
                isOutdated = !it.isActive
            )
        ) }
        // List order defines the parts: first() becomes the first part and last() the last part.
        // Both are built up front so the selection below only picks between them.
        2 -> {
            val firstTicket = first()
            val lastTicket = last()
            val firstTicketActive = Ticket.Single(
                invoiceId = invoiceId,
                orderId = OrderId(firstTicket.orderId),
                isActive = firstTicket.isActive,
                info = TicketInfo(
                    stationInfo = StationInfo(
                        fromStation = Station(
                            id = StationId(firstTicket.originStation.id),
                            name = firstTicket.originStation.name,
                        ),
                        toStation = Station(
                            id = StationId(firstTicket.destinationStation.id),
                            name = firstTicket.destinationStation.name,
                        )
                    ),
                    dispatchDate = firstTicket.departureTime,
                    dispatchTime = firstTicket.departureTime.toLocalTime(),
                    arrivalTime = firstTicket.arrivalTime.toLocalTime(),
                    price = Amount(firstTicket.cost.toBigDecimal()),
                    trainType =firstTicket.trainType.toTrainTypeDomain(),
                    trainNumber = firstTicket.trainNumber,
                    ticketType = firstTicket.ticketTypeName,
                    wagonType = firstTicket.wagonType.toWagonTypeDomain(),
                    isOutdated = !firstTicket.isActive,
                )
            )
            val lastTicketActive = Ticket.Single(
                invoiceId = invoiceId,
                orderId = OrderId(lastTicket.orderId),
                isActive = lastTicket.isActive,
                info = TicketInfo(
                    stationInfo = StationInfo(
                        fromStation = Station(
                            id = StationId(lastTicket.originStation.id),
                            name = lastTicket.originStation.name,
                        ),
                        toStation = Station(
                            id = StationId(lastTicket.destinationStation.id),
                            name = lastTicket.destinationStation.name,
                        )
                    ),
                    dispatchDate = lastTicket.departureTime,
                    dispatchTime = lastTicket.departureTime.toLocalTime(),
                    arrivalTime = lastTicket.arrivalTime.toLocalTime(),
                    price = Amount(lastTicket.cost.toBigDecimal()),
                    trainType = lastTicket.trainType.toTrainTypeDomain(),
                    trainNumber = lastTicket.trainNumber,
                    ticketType = lastTicket.ticketTypeName,
                    wagonType = lastTicket.wagonType.toWagonTypeDomain(),
                    isOutdated = !lastTicket.isActive,
                )
            )
            // When the two parts differ in status, only the part matching the tab is kept: the
            // active one for Active, otherwise the inactive one. When both share a status, both
            // are kept. Example: first inactive and last active gives (null, last) for Active and
            // (first, null) for Used.
            val activeOrUsedFalsePair = if (ticketType == TicketType.Active) {
                when {
                    !firstTicket.isActive && lastTicket.isActive -> null to lastTicketActive
                    firstTicket.isActive && !lastTicket.isActive -> firstTicketActive to null
                    else -> firstTicketActive to lastTicketActive
                }
            } else {
                when {
                    !firstTicket.isActive && lastTicket.isActive -> firstTicketActive to null
                    firstTicket.isActive && !lastTicket.isActive -> null to lastTicketActive
                    else -> firstTicketActive to lastTicketActive
                }
            }
            val (firstPartTicket, lastPartTicket) = activeOrUsedFalsePair
            if (firstPartTicket == null && lastPartTicket == null) return null
            // partInvoiceSum carries the purchase total, while each part keeps its own price taken
            // from its ticket cost.
            Ticket.FromTo(
                invoiceId = invoiceId,
                cost = cost,
                fromTicket = firstPartTicket,
                toTicket = lastPartTicket,
            )
        }
        else -> null
    }
}

/**
 * Builds the details model from one ticket and turns its dates and cost into ready strings; any
 * formatting that yields null becomes an empty string through orEmpty.
 */
fun TicketResponse.toTicketDetailsDomain(invoiceId: InvoiceId): TicketDetails.Single {
    // The train type is mapped once and reused for the train line, ticketType, isElectricalType
    // and the nested info.
    val type = trainType.toTrainTypeDomain()

    // Produces a line such as carrier | TRAINE 6123 | type name; the carrier segment and its
    // separator are left out when carrier is null.
    val info = buildString {
        carrier?.let {
            append(it)
            append(" | ")
        }
        append("$TRAINE $trainNumber")
        append(" | ")
        append(type.typeName)
    }

    // header fills the from-to mask with the origin and destination names. valid fills the
    // valid-until mask with the day after departure, so a departure on 5 Mar shows 6 Mar.
    // isElectricalType is true only for TrainType.CommonTrain.
    return TicketDetails.Single(
        id = invoiceId,
        orderId = OrderId(orderId),
        isActive = isActive,
        routeName = ResourceString.DoubleMask(
            R.string.timetable_from_to,
            originStation.name,
            destinationStation.name
        ),
        date = ResourceString.Raw(departureTime.toCustomFormat("d MMM yyyy", useShortRuMonth = true).orEmpty()),
        arrivalTime = ResourceString.Raw(arrivalTime.toCustomFormat("HH:mm").orEmpty()),
        dispatchTime = ResourceString.Raw(departureTime.toLocalTime().toCustomFormat("HH:mm").orEmpty()),
        price = ResourceString.Raw(Amount(cost.toBigDecimal()).spacedCurrencyValueString),
        textToHighlight = type.typeName,
        isDefaultTextHighlight = type == TrainType.CommonTrain,
        trainName = ResourceString.Raw(info),
        ticketType = ResourceString.Raw(ticketTypeName),
        validUntil = ResourceString.Mask(R.string.ticket_details_valid_until_time, departureTime.plusDays(1).toCustomFormat(
            "d MMM yyyy", useShortRuMonth = true).orEmpty()),
        qrCode = null,
        receiptUrl = null,
        info = TicketInfo(
            stationInfo = StationInfo(
                fromStation = Station(
                    id = StationId(originStation.id),
                    name = originStation.name,
                ),
                toStation = Station(
                    id = StationId(destinationStation.id),
                    name = destinationStation.name,
                )
            ),
            dispatchDate = departureTime,
            dispatchTime = departureTime.toLocalTime(),
            arrivalTime = arrivalTime.toLocalTime(),
            price = Amount(cost.toBigDecimal()),
            trainType = type,
            trainNumber = trainNumber,
            ticketType = ticketTypeName,
            wagonType = wagonType.toWagonTypeDomain(),
            isOutdated = !isActive,
        )
    )
}
