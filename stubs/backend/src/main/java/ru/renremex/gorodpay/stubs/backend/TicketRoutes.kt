/*
 * Stand-in backend: what is bought for and owed on a ride card (RatesService, ReceiptService,
 * RideDetailsService, SolvencyCheckService, StopListService and the same paths in
 * BankCardsService). The tickets on sale are the seed's ticket types of the card's municipality, one
 * offer for each day a ticket can be bought to start on (its id names the type and the day); a
 * paid purchase puts the ticket on the card, activated as its type says. A denied tap is a debt
 * that keeps the card in the stop list until paid; a tap waiting for a solvency check is settled by
 * a check payment. Receipts, ride details and their pictures are built from the ride or ticket
 * they describe.
 */
package ru.renremex.gorodpay.stubs.backend

import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal fun Router.ticketRoutes() {

    // ---- tickets for bank and school cards ---------------------------------------------------

    get("mobile/ProductPurchase/GetPrepayTickets") { call ->
        val account = call.user()
        val card = call.store.rideCard(account, call.q("CardId").orEmpty()) ?: throw notFound("card")
        val now = call.store.now()
        obj(
            "prepaidTickets" to ticketTypes(call, account, card).flatMap { type ->
                val sale = type.str("activationType") == "Sale"
                activationDates(now, type.str("activationType").orEmpty()).map { start ->
                    obj(
                        "ticketTypeId" to type.long("ticketTypeId"),
                        "allPrepayTicketId" to offerId(type.long("ticketTypeId"), start),
                        "availablePaymentTypes" to type.strs("paymentTypes"),
                        "accounting" to type.str("accounting"),
                        "activationType" to type.str("activationType"),
                        "summa" to type.double("summaRub"),
                        "trip" to type.int("trips"),
                        "price" to type.double("priceRub"),
                        "periodType" to type.str("periodType"),
                        "periodQnt" to type.int("periodQnt"),
                        "expireDate" to if (sale) Times.local(call.store.period(now, type.str("periodType").orEmpty(), type.int("periodQnt") ?: 0)) else null,
                        "ticketTypeName" to type.str("name"),
                        "isAvailable" to liveTickets(call, card).none { it.typeId == type.long("ticketTypeId") },
                        "description" to type.str("description"),
                        "activationDate" to Times.local(if (sale) now else start)
                    )
                }
            },
            "privilegePrepaidTickets" to emptyList<Any>()
        )
    }

    post("mobile/ProductPurchase/Purchase/{paymentType}") { call ->
        val account = call.user()
        val store = call.store
        val body = call.jobj()
        val card = store.rideCard(account, body.str("cardId").orEmpty()) ?: throw notFound("card")
        val offers = body.strs("allPrepayTicketIds").map { it.substringBefore('-') to Times.parse(it.substringAfter('-', "")) }
        val typeIds = (listOfNotNull(body.str("ticketTypeId")) + offers.map { it.first }).mapNotNull { it.toLongOrNull() }
        val types = ticketTypes(call, account, card).filter { it.long("ticketTypeId") in typeIds }
        if (types.isEmpty()) throw business("TicketNotFoundException", "Проездной недоступен для этой карты")
        if (types.any { type -> liveTickets(call, card).any { it.typeId == type.long("ticketTypeId") } }) {
            throw business("EntityAlreadyExistsException", "Такой проездной уже действует на карте")
        }
        val activation = Times.parse(body.str("dateActivation")) ?: offers.firstNotNullOfOrNull { it.second }
        val paymentCard = body.str("paymentCardId")?.takeIf { it.isNotBlank() }
        val amount = types.sumOf { kopecks(it.double("priceRub") ?: 0.0) }
        val method = account.paymentMethods.firstOrNull { it.id == paymentCard }
        val invoice = store.invoice(account, "Проездной «${types.joinToString { it.str("name").orEmpty() }}»", amount, call.path("paymentType"), paymentCard, body.bool("allowRecurrentPayment") == true) { at ->
            types.forEach { type ->
                val ticket = PrepaidTicket(
                    id = store.nextId(), typeId = type.long("ticketTypeId") ?: 0, name = type.str("name").orEmpty(),
                    accounting = type.str("accounting") ?: "Unlimited", activationType = type.str("activationType") ?: "Sale",
                    periodType = type.str("periodType") ?: "Day", periodQnt = type.int("periodQnt") ?: 1,
                    price = kopecks(type.double("priceRub") ?: 0.0), tripsTotal = type.int("trips"),
                    sumTotal = type.double("summaRub")?.let(::kopecks), description = type.str("description"),
                    purchasedAt = at, invoiceId = "", paymentCardMasked = method?.maskedPan
                )
                when (ticket.activationType) {
                    "Sale" -> store.activate(ticket, at)
                    "Trip" -> Unit
                    "Month" -> {
                        val start = ZonedDateTime.ofInstant(activation ?: at, Times.zone).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS)
                        ticket.activatedAt = start.toInstant()
                        ticket.expiresAt = start.plusMonths(ticket.periodQnt.toLong()).toInstant()
                    }
                    else -> store.activate(ticket, ZonedDateTime.ofInstant(activation ?: at, Times.zone).truncatedTo(ChronoUnit.DAYS).toInstant())
                }
                card.tickets += ticket
            }
        }
        obj(
            "invoiceId" to invoice.id,
            "paymentTypeInfo" to store.paymentTypeInfo(invoice, call.base),
            "awaitOptions" to store.awaitOptions()
        )
    }

    get("mobile/ProductPurchase/GetInvoiceInfo") { call ->
        obj("status" to call.store.invoiceOf(call.user(), call.q("invoiceId")).status)
    }

    get("mobile/ProductPurchase/GetActiveProductInfo") { call ->
        val account = call.user()
        val card = call.store.rideCard(account, call.q("cardId").orEmpty()) ?: throw notFound("card")
        val ticket = card.tickets.firstOrNull { it.id == call.qLong("prepaidTicketId") } ?: throw notFound("ticket")
        obj(
            "ticketTypeId" to ticket.typeId,
            "ticketTypeName" to ticket.name,
            "activationDate" to Times.local(ticket.activatedAt),
            "expireDate" to Times.local(ticket.expiresAt),
            "tripCount" to ticket.tripsTotal?.let { it - (ticket.tripsLeft ?: 0) },
            "tripTotal" to ticket.tripsTotal,
            "summaCount" to ticket.sumTotal?.let { rub(it - (ticket.sumLeft ?: 0)) },
            "summaTotal" to ticket.sumTotal?.let(::rub),
            "hasBill" to true,
            "accounting" to ticket.accounting,
            "status" to ticketStatus(ticket),
            "description" to ticket.description
        )
    }

    // ---- receipts ---------------------------------------------------------------------------

    get("mobile/Ticket/GetTicketInfo/{cardId}/{ticketId}") { call ->
        val (account, card, ride) = ride(call, call.path("cardId"), call.path("ticketId"))
        rideReceipt(call, account, card, ride)
    }

    get("mobile/Ticket/GetTicketImage/{cardId}/{ticketId}") { call ->
        val (account, card, ride) = ride(call, call.path("cardId"), call.path("ticketId"))
        Reply.Bytes(Images.receipt(receiptLines(rideReceipt(call, account, card, ride))), "image/png")
    }

    get("mobile/Ticket/GetTicketQrImage/{cardId}/{ticketId}") { call ->
        val (account, card, ride) = ride(call, call.path("cardId"), call.path("ticketId"))
        Reply.Bytes(Images.code(fiscalString(rideReceipt(call, account, card, ride))), "image/png")
    }

    get("mobile/ProductPurchase/GetFiscalProductInfo") { call ->
        val (card, ticket) = ticket(call, call.q("cardId").orEmpty(), call.qLong("prepaidTicketId"))
        ticketReceipt(call, card, ticket)
    }

    get("mobile/ProductPurchase/GetProductImage/{cardId}/{prepaidTicketId}") { call ->
        val (card, ticket) = ticket(call, call.path("cardId"), call.path("prepaidTicketId").toLongOrNull())
        Reply.Bytes(Images.receipt(receiptLines(ticketReceipt(call, card, ticket))), "image/png")
    }

    get("mobile/ProductPurchase/GetProductQrImage/{cardId}/{prepaidTicketId}") { call ->
        val (card, ticket) = ticket(call, call.path("cardId"), call.path("prepaidTicketId").toLongOrNull())
        Reply.Bytes(Images.code(fiscalString(ticketReceipt(call, card, ticket))), "image/png")
    }

    get("mobile/Ticket/GetRideInfo/{cardId}/{ticketNumber}") { call ->
        val (account, card, ride) = ride(call, call.path("cardId"), call.path("ticketNumber"))
        val municipality = call.seed.municipality(card.municipalityId ?: account.municipalityId)
        obj(
            "transportType" to ride.transport,
            "transportTypeName" to transportName(ride.transport),
            "displayRouteName" to displayRouteName(ride),
            "summaPay" to rub(ride.charged),
            "paymentStatus" to ride.status,
            "routeName" to ride.routeName,
            "maskedCard" to cardNumber(card),
            "cardType" to (card as? BankCard)?.paymentSystem,
            "payDate" to Times.local(ride.paidAt),
            "tripDate" to Times.local(ride.time),
            "carrierNameWithMunicipality" to listOfNotNull(ride.carrier, municipality?.str("name")).joinToString(", "),
            "ticketSerial" to ride.terminal,
            "ticketNumber" to ride.transactionId.toString(),
            "ticketId" to ride.id.toString(),
            "checkIn" to ride.checkIn,
            "checkOut" to ride.checkOut,
            "ticketTypeName" to (ride.productName ?: "Разовая поездка"),
            "hasBill" to hasBill(ride),
            "dbsProgram" to ride.dbsProgram,
            "aggregationId" to ride.aggregationId
        )
    }

    // ---- solvency check ---------------------------------------------------------------------

    get("mobile/SolvencyCheck/GetTicketSolvencyUnits/{cardId}") { call ->
        val account = call.user()
        val card = call.store.rideCard(account, call.path("cardId")) ?: throw notFound("card")
        card.rides.filter { it.status == "CheckSolvency" }.map { ride ->
            val waiting = ride.payInvoiceId?.let { call.store.invoices[it]?.status == "Created" } == true
            obj(
                "ticketId" to ride.id, "aggregationId" to ride.aggregationId, "ticketCount" to 1,
                "summa" to rub(ride.fare),
                "status" to if (waiting) "SuccessWaitSync" else "ReadyToCheck",
                "statusName" to if (waiting) "Ожидает подтверждения банка" else "Требуется проверка карты",
                "tripDate" to Times.local(ride.time)
            )
        }
    }

    post("mobile/SolvencyCheck/DoSolvencyCheck/{ticketNumber}/{cardId}") { call ->
        val (account, card, ride) = ride(call, call.path("cardId"), call.path("ticketNumber"))
        if (ride.status != "CheckSolvency") return@post payReply(call, null, "AlreadyPayed")
        val paymentCard = card.id.takeIf { id -> account.paymentMethods.any { it.id == id } }
        payRide(call, account, ride, "Проверка платёжеспособности карты", "Spek", paymentCard) { "Payed" }
    }

    get("mobile/SolvencyCheck/GetInvoiceInfo") { call ->
        obj("status" to call.store.invoiceOf(call.user(), call.q("invoiceId")).status)
    }

    // ---- stop list --------------------------------------------------------------------------

    get("mobile/StopList/GetTicketPayUnit/{cardId}") { call ->
        val account = call.user()
        val card = call.store.rideCard(account, call.path("cardId")) ?: throw notFound("card")
        card.rides.filter { it.status == "Denied" }.map { ride ->
            val waiting = ride.payInvoiceId?.let { call.store.invoices[it]?.status == "Created" } == true
            obj(
                "ticketId" to ride.id, "aggregationId" to ride.aggregationId, "ticketCount" to 1,
                "summa" to rub(ride.fare), "status" to if (waiting) "InProcess" else "ReadyToPay",
                "tripDate" to Times.local(ride.time)
            )
        }
    }

    get("mobile/StopList/GetInvoiceInfo") { call ->
        val invoice = call.store.invoiceOf(call.user(), call.q("invoiceId"))
        obj("status" to invoice.status, "isFinished" to (invoice.status != "Created"))
    }

    post("mobile/StopList/PayTicket/{ticketId}/{cardId}") { call ->
        val (account, _, ride) = ride(call, call.path("cardId"), call.path("ticketId"))
        if (ride.status != "Denied") return@post payReply(call, null, "AlreadyPayed")
        val paymentType = call.q("paymentType") ?: throw ApiError(400, obj("error" to "paymentType"))
        payRide(call, account, ride, "Оплата задолженности за поездку", paymentType, call.q("paymentCardId")?.takeIf { it.isNotBlank() }) { "Repayment" }
    }

    // ---- receipts opened in a browser -------------------------------------------------------

    get("receipts/refill/{invoiceId}") { call ->
        val invoice = call.store.invoices[call.path("invoiceId")] ?: throw notFound("receipt")
        if (invoice.status != "Finished") throw notFound("receipt")
        html(
            "Кассовый чек",
            "<p>${escape(invoice.purpose)}</p><p>Сумма: ${escape(Store.money(invoice.amount))}</p>" +
                "<p>Дата: ${escape(Times.local(invoice.paidAt).orEmpty())}</p><p>Способ оплаты: ${escape(paymentTypeName(invoice.paymentType))}</p>" +
                "<p>ФП: ${escape(sha256(invoice.id).filter { it.isDigit() }.take(10))}</p>"
        )
    }

    get("fiscal/{document}") { call ->
        val document = call.path("document")
        val lines = call.store.fiscalDocuments[document] ?: throw notFound("document")
        html("Фискальный документ", lines.joinToString("") { "<p>${escape(it)}</p>" })
    }
}

/**
 * The days a ticket of this activation type can be bought to start on, one offer each: Sale and Trip
 * tickets start on their own (one offer, no date chosen), Day tickets today or one of the next two
 * days, Month, Quarter and Year tickets this period or the next one.
 */
private fun activationDates(now: Instant, activationType: String): List<Instant?> {
    val today = ZonedDateTime.ofInstant(now, Times.zone).truncatedTo(ChronoUnit.DAYS)
    val periodStart = today.withDayOfMonth(1)
    return when (activationType) {
        "Day" -> (0L..2L).map { today.plusDays(it) }
        "Month" -> (0L..1L).map { periodStart.plusMonths(it) }
        "Quarter" -> periodStart.withMonth((periodStart.monthValue - 1) / 3 * 3 + 1).let { start -> (0L..1L).map { start.plusMonths(3 * it) } }
        "Year" -> periodStart.withMonth(1).let { start -> (0L..1L).map { start.plusYears(it) } }
        else -> listOf(null)
    }.map { it?.toInstant() }
}

/** An offer's id: the ticket type, and the day it starts on where one is chosen ("101-2025-03-01"). */
private fun offerId(typeId: Long?, start: Instant?): String =
    listOfNotNull(typeId?.toString(), start?.let { ZonedDateTime.ofInstant(it, Times.zone).toLocalDate().toString() }).joinToString("-")

private fun ticketTypes(call: Call, account: Account, card: RideCard): List<J> {
    val municipality = call.seed.municipality(card.municipalityId ?: account.municipalityId) ?: return emptyList()
    if (municipality.bool("allowedPrepaidTickets") != true) return emptyList()
    return call.seed.prepaidTicketTypes.filter { it.long("municipalityId") == municipality.long("id") }
}

private fun ride(call: Call, cardId: String, rideId: String): Triple<Account, RideCard, Ride> {
    val account = call.user()
    val card = call.store.rideCard(account, cardId) ?: throw notFound("card")
    val id = rideId.toLongOrNull() ?: throw notFound("ride")
    val ride = card.rides.firstOrNull { it.id == id || it.transactionId == id } ?: throw notFound("ride")
    return Triple(account, card, ride)
}

private fun ticket(call: Call, cardId: String, ticketId: Long?): Pair<RideCard, PrepaidTicket> {
    val account = call.user()
    val card = call.store.rideCard(account, cardId) ?: throw notFound("card")
    val ticket = card.tickets.firstOrNull { it.id == ticketId } ?: throw notFound("ticket")
    return card to ticket
}

private fun hasBill(ride: Ride): Boolean = ride.charged > 0 && ride.status in setOf("Payed", "Repayment", "PrePayed")

private fun cardNumber(card: RideCard): String? = when (card) {
    is BankCard -> card.masked
    is LocalCard -> card.number
    else -> null
}

private fun payRide(
    call: Call,
    account: Account,
    ride: Ride,
    purpose: String,
    paymentType: String,
    paymentCardId: String?,
    paidStatus: () -> String
): Map<String, Any?> {
    val store = call.store
    ride.payInvoiceId?.let { store.invoices[it] }?.takeIf { it.status == "Created" }?.let { return payReply(call, it, "Ok") }
    val invoice = store.invoice(account, purpose, ride.fare, paymentType, paymentCardId) { at ->
        ride.status = paidStatus()
        ride.charged = ride.fare
        ride.paidAt = at
    }
    ride.payInvoiceId = invoice.id
    return payReply(call, invoice, "Ok")
}

private fun payReply(call: Call, invoice: Invoice?, payStatus: String): Map<String, Any?> = obj(
    "invoiceId" to invoice?.id,
    "payStatus" to payStatus,
    "paymentTypeInfo" to invoice?.let { call.store.paymentTypeInfo(it, call.base) },
    "awaitOptions" to invoice?.let { call.store.awaitOptions() }
)

private fun rideReceipt(call: Call, account: Account, card: RideCard, ride: Ride): Map<String, Any?> {
    if (!hasBill(ride)) throw notFound("receipt")
    val municipality = call.seed.municipality(card.municipalityId ?: account.municipalityId)
    return receipt(
        call, carrier = ride.carrier, municipality = municipality?.str("name"), inn = ride.inn, terminal = ride.terminal,
        number = ride.transactionId, masked = cardNumber(card), name = ride.productName ?: "Разовая поездка",
        at = ride.paidAt ?: ride.time, cost = ride.fare, paid = ride.charged, cardType = (card as? BankCard)?.paymentSystem
    ) + obj(
        "transportType" to ride.transport,
        "transportTypeName" to transportName(ride.transport),
        "displayRouteName" to displayRouteName(ride),
        "tripDate" to Times.local(ride.time)
    )
}

private fun ticketReceipt(call: Call, card: RideCard, ticket: PrepaidTicket): Map<String, Any?> {
    val municipality = call.seed.municipality(card.municipalityId)
    return receipt(
        call, carrier = municipality?.str("carrier") ?: "Перевозчик", municipality = municipality?.str("name"),
        inn = municipality?.str("inn"), terminal = "WEB-${ticket.typeId}", number = ticket.id,
        masked = ticket.paymentCardMasked ?: cardNumber(card), name = ticket.name,
        at = ticket.purchasedAt, cost = ticket.price, paid = ticket.price,
        cardType = (card as? BankCard)?.paymentSystem
    )
}

private fun receipt(
    call: Call,
    carrier: String,
    municipality: String?,
    inn: String?,
    terminal: String,
    number: Long,
    masked: String?,
    name: String,
    at: Instant,
    cost: Long,
    paid: Long,
    cardType: String?
): Map<String, Any?> {
    val digits = sha256("$terminal:$number").filter { it.isDigit() }.padEnd(40, '7')
    val fd = digits.take(6).trimStart('0').ifEmpty { "1" }
    val receipt = obj(
        "carrierNameWithMunicipality" to listOfNotNull(carrier, municipality).joinToString(", "),
        "inn" to inn,
        "terminal" to terminal,
        "ticketSerial" to terminal,
        "ticketNumber" to number.toString(),
        "maskedCard" to masked,
        "ticketTypeName" to name,
        "payDate" to Times.local(at),
        "count" to 1,
        "cost" to rub(cost),
        "summaPay" to rub(paid),
        "eSummaPay" to rub(paid),
        "summaTotal" to rub(paid),
        "fnsSite" to "www.nalog.gov.ru",
        "ofd" to "Оператор фискальных данных",
        "ofdSite" to "${call.base}fiscal/$fd",
        "rnKkt" to digits.substring(6, 22),
        "zhKkt" to digits.substring(22, 34),
        "batch" to digits.substring(34, 37).trimStart('0').ifEmpty { "1" },
        "bill" to number.toString(),
        "registerDate" to Times.local(at),
        "cho" to "Common",
        "choName" to "ОСН",
        "fn" to "9999" + digits.substring(10, 22),
        "fp" to digits.substring(20, 30),
        "fd" to fd,
        "cardType" to cardType
    )
    call.store.fiscalDocuments[fd] = receiptLines(receipt)
    return receipt
}

private fun receiptLines(receipt: Map<String, Any?>): List<String> = listOf(
    "КАССОВЫЙ ЧЕК / ПРИХОД",
    receipt["carrierNameWithMunicipality"]?.toString().orEmpty(),
    "ИНН ${receipt["inn"] ?: ""}",
    "${receipt["ticketTypeName"]} x${receipt["count"]}",
    "Стоимость ${receipt["cost"]} ₽",
    "ИТОГО ${receipt["summaTotal"]} ₽",
    "Безналичными ${receipt["eSummaPay"]} ₽",
    "Карта ${receipt["maskedCard"] ?: ""}",
    "Дата ${receipt["payDate"]}",
    "РН ККТ ${receipt["rnKkt"]}",
    "ФН ${receipt["fn"]} ФД ${receipt["fd"]} ФП ${receipt["fp"]}"
)

/** The text of the receipt's QR code, in the fields a tax-office check reads. */
private fun fiscalString(receipt: Map<String, Any?>): String {
    val date = receipt["payDate"]?.toString().orEmpty().replace("-", "").replace(":", "").take(13)
    return "t=$date&s=${receipt["summaTotal"]}&fn=${receipt["fn"]}&i=${receipt["fd"]}&fp=${receipt["fp"]}&n=1"
}
