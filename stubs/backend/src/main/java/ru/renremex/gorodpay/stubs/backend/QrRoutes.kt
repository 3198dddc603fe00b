/*
 * Stand-in backend: tickets bought by scanning a QR code in the vehicle (QrCodeTicketService and
 * the QR settings of MunicipalitiesSettingsService). A scanned code is looked up among the route
 * codes of the seed; a paid purchase issues a ticket valid for an hour and, with the Tps provider,
 * a ride on the user's QR virtual card, whose history the app reads through the bank-card history
 * and whose id is the ticket's id (the app asks the ride's details by it for the ticket's receipt).
 */
package ru.renremex.gorodpay.stubs.backend

import java.time.temporal.ChronoUnit

private const val QR_TICKET_VALID_MINUTES = 60L

internal fun Router.qrRoutes() {

    get("mobile-qr/AppSettings/GetOptions/{municipalityId}") { call ->
        val municipality = call.seed.municipality(call.path("municipalityId").toLongOrNull())
        val qr = municipality?.obj("qr")
        val provider = qr?.str("qrProvider") ?: "Tps"
        obj(
            "enabled" to (qr?.bool("enabled") ?: false),
            "paymentTypes" to qr?.strs("paymentTypes").orEmpty(),
            "manualInput" to (qr?.bool("manualInput") ?: false),
            "qrProvider" to provider,
            "qrProviderHasBeenUsed" to (call.userOrNull()?.qrTickets?.any { it.provider == provider } ?: false)
        )
    }

    post("mobile-qr/QrPayment/GetTripInfo") { call ->
        call.user()
        val route = qrRoute(call, call.jobj().str("qrData"))
        obj(
            "routeIdentifier" to route.str("routeIdentifier"),
            "routeName" to route.str("routeName"),
            "sum" to route.long("sum"),
            "typeTicket" to route.str("typeTicket"),
            "carrierName" to route.str("carrierName")
        )
    }

    post("mobile-qr/QrPayment/BuyTicket") { call ->
        val account = call.user()
        val store = call.store
        val body = call.jobj()
        val route = qrRoute(call, body.str("qrData"))
        val price = route.long("sum") ?: 0
        val paymentType = call.q("paymentType") ?: throw ApiError(400, obj("error" to "paymentType"))
        lateinit var invoiceId: String
        val invoice = store.invoice(account, "Билет по QR-коду, маршрут ${route.str("routeIdentifier")}", price, paymentType, body.str("paymentCardId")?.takeIf { it.isNotBlank() }) { at ->
            val provider = route.str("provider") ?: "Tps"
            // with Tps the ticket is a ride on the QR virtual card, and the ride's id and transaction are the ticket's
            val ride = if (provider == "Tps") {
                store.tap(
                    account, qrVirtualCard(store, account), route.str("transport") ?: "Bus", route.str("routeIdentifier").orEmpty(),
                    route.str("routeName").orEmpty(), price, "Payed", route.str("vehicle").orEmpty(), null, at, route.long("municipalityId")
                )
            } else null
            val ticket = QrTicket(
                transactionId = ride?.transactionId ?: store.nextId(), invoiceId = invoiceId, time = at,
                routeId = route.str("routeIdentifier").orEmpty(), routeName = route.str("routeName").orEmpty(),
                carrier = route.str("carrierName").orEmpty(), vehicle = route.str("vehicle").orEmpty(), price = price,
                ticketType = route.str("typeTicket") ?: "Разовый", provider = provider, ticketId = ride?.id ?: store.nextId()
            )
            account.qrTickets.add(0, ticket)
        }
        invoiceId = invoice.id
        obj("invoiceId" to invoice.id, "paymentTypeInfo" to store.paymentTypeInfo(invoice, call.base), "awaitOptions" to store.awaitOptions())
    }

    get("mobile-qr/QrPayment/GetInvoiceStatus") { call ->
        val account = call.user()
        val invoice = call.store.invoiceOf(account, call.q("invoiceId"))
        val ticket = account.qrTickets.firstOrNull { it.invoiceId == invoice.id }
        obj("invoiceStatus" to invoice.status, "transactionId" to ticket?.transactionId, "receivedTimeUtc" to Times.utc(ticket?.time))
    }

    get("mobile-qr/QrTicketsData/GetUserTickets") { call ->
        val account = call.user()
        val now = call.store.now()
        val provider = call.q("QrPaymentProvider")
        val from = Times.parse(call.q("From"))
        val to = Times.parse(call.q("To"))
        val tickets = account.qrTickets.filter { ticket ->
            (provider == null || ticket.provider.equals(provider, true)) &&
                (call.q("Status")?.equals("Active", true) != true || isActive(ticket, now)) &&
                (from == null || !ticket.time.isBefore(from)) &&
                (to == null || ticket.time.isBefore(to.plus(1, ChronoUnit.DAYS)))
        }
        page(tickets, call.qInt("Page"), call.qInt("PageSize")).map { ticket ->
            obj(
                "invoiceId" to ticket.invoiceId,
                "transactionId" to ticket.transactionId,
                "paymentDateUtc" to Times.utc(ticket.time),
                "routeIdentifier" to ticket.routeId,
                "routeName" to ticket.routeName,
                "carrierName" to ticket.carrier,
                "price" to rub(ticket.price),
                "qrPaymentProvider" to ticket.provider
            )
        }
    }

    get("mobile-qr/QrTicketsData/GetQrTicketInfo") { call ->
        val account = call.user()
        val ticket = account.qrTickets.firstOrNull { it.transactionId == call.qLong("transactionId") } ?: throw notFound("ticket")
        obj(
            "isActive" to isActive(ticket, call.store.now()),
            "paymentDateUtc" to Times.utc(ticket.time),
            "routeIdentifier" to ticket.routeId,
            "routeName" to ticket.routeName,
            "vehicle" to ticket.vehicle,
            "carrierName" to ticket.carrier,
            "price" to ticket.price,
            "ticketType" to ticket.ticketType,
            "ticketId" to ticket.ticketId
        )
    }

    get("mobile-qr/QrTpsVirtualCard/Get") { call ->
        val account = call.user()
        obj("qrTpsVirtualCardId" to qrVirtualCard(call.store, account).id)
    }
}

private fun isActive(ticket: QrTicket, now: java.time.Instant): Boolean =
    ticket.time.plus(QR_TICKET_VALID_MINUTES, ChronoUnit.MINUTES).isAfter(now)

/**
 * The seed route a scanned code names: the code itself, or a link that carries it. No code is a
 * QrArgumentException, a code no vehicle has a TidNotFoundException (the error types the app tells apart).
 */
private fun qrRoute(call: Call, qrData: String?): J {
    val data = qrData?.trim().orEmpty()
    if (data.isEmpty()) throw business("QrArgumentException", "QR-код не распознан")
    return call.seed.qrRoutes.firstOrNull { it.str("tid") == data }
        ?: call.seed.qrRoutes.firstOrNull { route -> route.str("tid")?.let { data.contains(it) } == true }
        ?: throw business("TidNotFoundException", "Транспорт не найден")
}
