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
            id = OrderId(it.orderId),
            isActive = it.isActive,
            info = TicketInfo(
                stationInfo = StationInfo(
                    firstStation = Station(
                        id = StationId(it.originStation.id),
                        name = it.originStation.name,
                    ),
                    lastStation = Station(
                        id = StationId(it.destinationStation.id),
                        name = it.destinationStation.name,
                    )
                ),
                departureDate = it.departureTime,
                departureTimeFirstStation = it.departureTime.toLocalTime(),
                departureTimeLastStation = it.arrivalTime.toLocalTime(),
                price = Amount(it.cost.toBigDecimal()),
                trainType = it.trainType.toTrainTypeDomain(),
                trainNumber = it.trainNumber,
                ticketType = it.ticketTypeName,
                wagonType = it.wagonType.toWagonTypeDomain()
            )
        ) }
        // List order defines the parts: first() becomes the first part and last() the last part.
        // Both are built up front so the selection below only picks between them.
        2 -> {
            val firstTicket = first()
            val lastTicket = last()
            val firstTicketActive = Ticket.Single(
                invoiceId = invoiceId,
                id = OrderId(firstTicket.orderId),
                isActive = firstTicket.isActive,
                info = TicketInfo(
                    stationInfo = StationInfo(
                        firstStation = Station(
                            id = StationId(firstTicket.originStation.id),
                            name = firstTicket.originStation.name,
                        ),
                        lastStation = Station(
                            id = StationId(firstTicket.destinationStation.id),
                            name = firstTicket.destinationStation.name,
                        )
                    ),
                    departureDate = firstTicket.departureTime,
                    departureTimeFirstStation = firstTicket.departureTime.toLocalTime(),
                    departureTimeLastStation = firstTicket.arrivalTime.toLocalTime(),
                    price = Amount(firstTicket.cost.toBigDecimal()),
                    trainType =firstTicket.trainType.toTrainTypeDomain(),
                    trainNumber = firstTicket.trainNumber,
                    ticketType = firstTicket.ticketTypeName,
                    wagonType = firstTicket.wagonType.toWagonTypeDomain(),
                )
            )
            val lastTicketActive = Ticket.Single(
                invoiceId = invoiceId,
                id = OrderId(lastTicket.orderId),
                isActive = lastTicket.isActive,
                info = TicketInfo(
                    stationInfo = StationInfo(
                        firstStation = Station(
                            id = StationId(lastTicket.originStation.id),
                            name = lastTicket.originStation.name,
                        ),
                        lastStation = Station(
                            id = StationId(lastTicket.destinationStation.id),
                            name = lastTicket.destinationStation.name,
                        )
                    ),
                    departureDate = lastTicket.departureTime,
                    departureTimeFirstStation = lastTicket.departureTime.toLocalTime(),
                    departureTimeLastStation = lastTicket.arrivalTime.toLocalTime(),
                    price = Amount(lastTicket.cost.toBigDecimal()),
                    trainType = lastTicket.trainType.toTrainTypeDomain(),
                    trainNumber = lastTicket.trainNumber,
                    ticketType = lastTicket.ticketTypeName,
                    wagonType = lastTicket.wagonType.toWagonTypeDomain(),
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
                partInvoiceSum = cost,
                firstPartTicket = firstPartTicket,
                lastPartTicket = lastPartTicket,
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
        invoiceId = invoiceId,
        id = OrderId(orderId),
        isActive = isActive,
        header = ResourceString.DoubleMask(
            R.string.timetable_from_to,
            originStation.name,
            destinationStation.name
        ),
        date = ResourceString.Raw(departureTime.toCustomFormat("d MMM yyyy", shouldDeclension = true).orEmpty()),
        time = ResourceString.Raw(arrivalTime.toCustomFormat("HH:mm").orEmpty()),
        price = ResourceString.Raw(departureTime.toLocalTime().toCustomFormat("HH:mm").orEmpty()),
        cost = ResourceString.Raw(Amount(cost.toBigDecimal()).spacedCurrencyValueString),
        ticketType = type.typeName,
        isElectricalType = type == TrainType.CommonTrain,
        trainInfo = ResourceString.Raw(info),
        wagonType = ResourceString.Raw(ticketTypeName),
        valid = ResourceString.Mask(R.string.ticket_details_valid_until_time, departureTime.plusDays(1).toCustomFormat(
            "d MMM yyyy", shouldDeclension = true).orEmpty()),
        info = TicketInfo(
            stationInfo = StationInfo(
                firstStation = Station(
                    id = StationId(originStation.id),
                    name = originStation.name,
                ),
                lastStation = Station(
                    id = StationId(destinationStation.id),
                    name = destinationStation.name,
                )
            ),
            departureDate = departureTime,
            departureTimeFirstStation = departureTime.toLocalTime(),
            departureTimeLastStation = arrivalTime.toLocalTime(),
            price = Amount(cost.toBigDecimal()),
            trainType = type,
            trainNumber = trainNumber,
            ticketType = ticketTypeName,
            wagonType = wagonType.toWagonTypeDomain(),
        )
    )
}
