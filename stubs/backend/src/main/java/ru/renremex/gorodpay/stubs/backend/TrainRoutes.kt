/*
 * Stand-in backend: suburban train tickets (TrainTicketService and the train settings of
 * MunicipalitiesSettingsService). The timetable of a day is computed from the seed's lines: each
 * line runs its stops in order from every departure time and back in the opposite order, and a
 * trip between two of its stops costs the wagon's price per stop passed. Bought tickets live on
 * the account as orders; a ticket stays active until a day after its departure. The barcode and
 * the reservation blank (a one-page PDF with the barcode picture) are drawn from the order.
 */
package ru.renremex.gorodpay.stubs.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal fun Router.trainRoutes() {

    get("mobile-rzd/AppSettings/GetOptions/{municipalityId}") { call ->
        val rzd = call.seed.municipality(call.path("municipalityId").toLongOrNull())?.obj("rzd")
        obj("enabled" to (rzd?.bool("enabled") ?: false), "paymentTypes" to rzd?.strs("paymentTypes").orEmpty())
    }

    get("mobile-rzd/Ref/GetTrainStations") { call ->
        val search = call.q("SearchString")?.trim().orEmpty()
        call.seed.trainStations.filter { station ->
            search.isEmpty() || station.str("name")?.contains(search, ignoreCase = true) == true ||
                station.str("cityName")?.contains(search, ignoreCase = true) == true
        }.map(::stationJson)
    }

    get("mobile-rzd/Recent/GetRecentStations") { call ->
        val account = call.user()
        account.recentStations.take(call.qInt("limit") ?: Int.MAX_VALUE).mapNotNull { call.seed.station(it) }.map(::stationJson)
    }

    post("mobile-rzd/Recent/AddRecentStation") { call ->
        val account = call.user()
        val body = call.jobj()
        val id = body.str("id") ?: body.str("stationId") ?: body.str("nodeId") ?: throw ApiError(400, obj("error" to "id"))
        call.seed.station(id) ?: throw notFound("station")
        account.recentStations.remove(id)
        account.recentStations.add(0, id)
        Unit
    }

    delete("mobile-rzd/Recent/DeleteRecentStations") { call ->
        call.user().recentStations.clear()
        Unit
    }

    get("mobile-rzd/FavoriteRoute/GetFavoriteRoutes") { call ->
        val account = call.user()
        page(account.favoriteRoutes, call.qInt("page"), call.qInt("pageSize")).map { route ->
            obj(
                "originNode" to call.seed.station(route.originId)?.let(::stationJson),
                "destinationNode" to call.seed.station(route.destinationId)?.let(::stationJson),
                "routeName" to route.routeName
            )
        }
    }

    post("mobile-rzd/FavoriteRoute/AddFavoriteRoute") { call ->
        val account = call.user()
        val body = call.jobj()
        val origin = body.str("originNodeId")?.takeIf { call.seed.station(it) != null } ?: throw notFound("station")
        val destination = body.str("destinationNodeId")?.takeIf { call.seed.station(it) != null } ?: throw notFound("station")
        if (account.favoriteRoutes.any { it.originId == origin && it.destinationId == destination }) {
            throw business("EntityAlreadyExistsException", "Маршрут уже в избранном")
        }
        account.favoriteRoutes.add(0, FavoriteRoute(origin, destination, body.str("routeName")))
        Unit
    }

    delete("mobile-rzd/FavoriteRoute/DeleteFavoriteRoute") { call ->
        val account = call.user()
        if (!account.favoriteRoutes.removeIf { it.originId == call.q("originId") && it.destinationId == call.q("destinationId") }) {
            throw notFound("route")
        }
        Unit
    }

    get("mobile-rzd/TrainTicket/GetTrainPricing") { call ->
        val date = call.q("TripDate")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
            ?: throw ApiError(400, obj("error" to "TripDate"))
        val now = LocalDateTime.now(Times.moscow)
        obj("trains" to trips(call.seed, call.q("OriginId"), call.q("DestinationId"), date).map { trip ->
            obj(
                "originTrainName" to trip.origin.str("name"),
                "destinationTrainName" to trip.destination.str("name"),
                "originNode" to stationJson(trip.origin),
                "destinationNode" to stationJson(trip.destination),
                "localArrivalDateTime" to Times.wall(trip.arrival),
                "localDepartureDateTime" to Times.wall(trip.departure),
                "departureDateTime" to Times.wall(trip.departure),
                "isOutdated" to trip.departure.isBefore(now),
                "tripDurationInMinutes" to java.time.Duration.between(trip.departure, trip.arrival).toMinutes(),
                "wagons" to trip.line.objs("wagons").map { wagon ->
                    val price = rub((wagon.long("pricePerStop") ?: 0) * trip.stops)
                    obj("minPrice" to price, "maxPrice" to price, "wagonType" to wagon.str("wagonType"))
                },
                "trainNumber" to trip.line.str("number"),
                "ticketTypeName" to trip.line.str("ticketTypeName"),
                "carrierName" to trip.line.str("carrier"),
                "provider" to trip.line.str("provider"),
                "transportSubType" to trip.line.str("subType")
            )
        })
    }

    get("mobile-rzd/TrainTicket/GetTrainPriceFavorite") { call ->
        val now = LocalDateTime.now(Times.moscow)
        val upcoming = (0L..6L).asSequence()
            .flatMap { day -> trips(call.seed, call.q("originId"), call.q("destinationId"), now.toLocalDate().plusDays(day)).asSequence() }
            .filter { it.departure.isAfter(now) }
            .take(FAVORITE_TRAINS)
            .toList()
        obj("trains" to upcoming.map { obj("localDepartureDateTime" to Times.wall(it.departure), "transportSubType" to it.line.str("subType")) })
    }

    post("mobile-rzd/TrainTicket/BuyTicket") { call ->
        val account = call.user()
        val store = call.store
        val body = call.jobj()
        val paymentType = call.q("paymentType") ?: throw ApiError(400, obj("error" to "paymentType"))
        val requested = body.objs("items")
        if (requested.isEmpty()) throw ApiError(400, obj("error" to "items"))
        val items = requested.mapIndexed { index, item ->
            val departure = item.str("departureDateTime")?.let { runCatching { LocalDateTime.parse(it) }.getOrNull() }
                ?: throw ApiError(400, obj("error" to "departureDateTime"))
            val trip = trips(store.seed, item.str("originId"), item.str("destinationId"), departure.toLocalDate())
                .firstOrNull { it.line.str("number") == item.str("trainNumber") && it.departure == departure }
                ?: throw business("TicketNotFoundException", "Поезд ${item.str("trainNumber")} в это время не найден")
            if (trip.departure.isBefore(LocalDateTime.now(Times.moscow))) throw business("TicketNotFoundException", "Поезд уже ушёл")
            val wagon = trip.line.objs("wagons").firstOrNull { it.str("wagonType").equals(item.str("wagonType"), true) }
                ?: trip.line.objs("wagons").first()
            TrainItem(
                orderItemId = (store.nextId() % 1_000_000).toInt() + index, originId = trip.origin.str("id").orEmpty(),
                destinationId = trip.destination.str("id").orEmpty(), departure = trip.departure, arrival = trip.arrival,
                trainNumber = trip.line.str("number").orEmpty(), subType = trip.line.str("subType").orEmpty(),
                ticketTypeName = trip.line.str("ticketTypeName").orEmpty(), wagonType = wagon.str("wagonType").orEmpty(),
                carrier = trip.line.str("carrier").orEmpty(), cost = (wagon.long("pricePerStop") ?: 0) * trip.stops,
                provider = item.str("provider") ?: trip.line.str("provider").orEmpty()
            )
        }
        val email = body.str("email").orEmpty()
        lateinit var order: TrainOrder
        val invoice = store.invoice(account, "Билет на электричку ${items.first().trainNumber}", items.sumOf { it.cost }, paymentType, body.str("paymentCardId")?.takeIf { it.isNotBlank() }) { at ->
            order.paidAt = at
            account.trainOrders.add(0, order)
            if (email.isNotBlank()) {
                store.send(OutboxMessage("email", email, "Билет ${order.items.joinToString { it.trainNumber }}, заказ ${order.invoiceId}: ${Store.money(order.cost)}", null, at))
            }
        }
        order = TrainOrder(invoice.id, items, email, store.now())
        obj("invoiceId" to invoice.id, "paymentTypeInfo" to store.paymentTypeInfo(invoice, call.base), "awaitOptions" to store.awaitOptions())
    }

    get("mobile-rzd/TrainTicket/GetInvoice") { call ->
        obj("status" to call.store.invoiceOf(call.user(), call.q("invoiceId")).status)
    }

    get("mobile-rzd/UserData/GetUserTicket") { call ->
        val account = call.user()
        val order = account.trainOrders.firstOrNull { it.invoiceId == call.q("invoiceId") } ?: throw notFound("ticket")
        orderJson(call, order)
    }

    get("mobile-rzd/UserData/GetUserTickets") { call ->
        val account = call.user()
        val now = LocalDateTime.ofInstant(call.store.now(), Times.moscow)
        val used = call.q("Status").equals("Used", true)
        val orders = account.trainOrders.filter { order -> order.items.any { isActive(it, now) } != used }
        page(orders, call.qInt("Page"), call.qInt("PageSize")).map { orderJson(call, it) }
    }

    get("mobile-rzd/UserData/GetTicketBarcode") { call ->
        val (order, item) = orderItem(call)
        obj("ticketBarcodeText" to barcodeText(order, item), "barcodeType" to "Pdf417")
    }

    get("mobile-rzd/UserData/GetBlankReservation") { call ->
        val (order, item) = orderItem(call)
        val lines = listOf(
            "Контрольный купон, заказ ${order.invoiceId}",
            "Поезд ${item.trainNumber} ${item.carrier}",
            "${call.seed.station(item.originId)?.str("name")} — ${call.seed.station(item.destinationId)?.str("name")}",
            "Отправление ${item.departure.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))}",
            "Стоимость ${Store.money(item.cost)}"
        )
        Reply.Bytes(Images.pdf(lines, Images.codeMatrix(barcodeText(order, item))), "application/pdf")
    }
}

private const val FAVORITE_TRAINS = 5

private class Trip(val line: J, val origin: J, val destination: J, val departure: LocalDateTime, val arrival: LocalDateTime, val stops: Int)

/** Every train of the seed's lines going from origin to destination on the date, by departure. */
private fun trips(seed: Seed, originId: String?, destinationId: String?, date: LocalDate): List<Trip> {
    val origin = seed.station(originId) ?: return emptyList()
    val destination = seed.station(destinationId) ?: return emptyList()
    return seed.trainLines.flatMap { line ->
        val stops = line.objs("stops")
        val total = stops.lastOrNull()?.long("minutes") ?: 0
        val from = stops.indexOfFirst { it.str("id") == originId }
        val to = stops.indexOfFirst { it.str("id") == destinationId }
        if (from < 0 || to < 0 || from == to) return@flatMap emptyList<Trip>()
        val forward = from < to
        // Backwards the line leaves its last stop at the same times and takes the same minutes between stops.
        val minutesAt = { index: Int -> if (forward) stops[index].long("minutes") ?: 0 else total - (stops[index].long("minutes") ?: 0) }
        line.strs("departures").mapNotNull { time -> runCatching { LocalTime.parse(time) }.getOrNull() }.map { start ->
            val base = date.atTime(start)
            Trip(line, origin, destination, base.plusMinutes(minutesAt(from)), base.plusMinutes(minutesAt(to)), kotlin.math.abs(to - from))
        }
    }.sortedBy { it.departure }
}

private fun stationJson(station: J): Map<String, Any?> = obj(
    "id" to station.str("id"),
    "name" to station.str("name"),
    "cityName" to station.str("cityName"),
    "regionName" to station.str("regionName")
)

private fun isActive(item: TrainItem, now: LocalDateTime): Boolean = item.departure.plusDays(1).isAfter(now)

private fun orderJson(call: Call, order: TrainOrder): Map<String, Any?> {
    val now = LocalDateTime.ofInstant(call.store.now(), Times.moscow)
    return obj(
        "invoiceId" to order.invoiceId,
        "cost" to rub(order.cost),
        "tickets" to order.items.map { item ->
            obj(
                "orderItemId" to item.orderItemId,
                "originNode" to call.seed.station(item.originId)?.let(::stationJson),
                "destinationNode" to call.seed.station(item.destinationId)?.let(::stationJson),
                "trainNumber" to item.trainNumber,
                "cost" to rub(item.cost),
                "isActive" to isActive(item, now),
                "departureTime" to Times.wall(item.departure),
                "arrivalTime" to Times.wall(item.arrival),
                "transportSubType" to item.subType,
                "ticketTypeName" to item.ticketTypeName,
                "wagonType" to item.wagonType,
                "carrier" to item.carrier
            )
        },
        "receiptUrl" to "${call.base}receipts/refill/${order.invoiceId}"
    )
}

private fun orderItem(call: Call): Pair<TrainOrder, TrainItem> {
    val account = call.user()
    val order = account.trainOrders.firstOrNull { it.invoiceId == call.q("invoiceId") } ?: throw notFound("ticket")
    val itemId = call.qInt("orderItemId")
    val item = order.items.firstOrNull { itemId == null || it.orderItemId == itemId } ?: throw notFound("ticket")
    return order to item
}

private fun barcodeText(order: TrainOrder, item: TrainItem): String =
    "RZD;${order.invoiceId};${item.orderItemId};${item.trainNumber};${item.originId};${item.destinationId};${Times.wall(item.departure)};${item.cost}"
