/*
 * Stand-in backend: the dashboard's cards (CardsService, BankCardsService, TransportCardsService,
 * AddTransportCardService, DashboardService.sortCards). Bank cards are bound through an acquiring
 * page: the binding is an invoice, and the card appears once the ledger has it paid. Transport
 * cards are checked against their type's number rules; their top-ups are invoices too, and a paid
 * top-up waits to be written on the card (at a validator, or over NFC for the types that allow it,
 * where this server computes the sector image the app writes: the card's number in the sector's
 * first block, which the app never writes and which tells a card with other data, the wallet balance,
 * a write counter and the last ticket written (its trips and last day) in the second block, and, for
 * a sector read with its trailer, the keys put back into it). A card whose paid top-up waits to be written over NFC answers the top-up check
 * with its delayed payment. School cards come from the registry of
 * issued cards in the seed. The ride history, month summaries and discount states are computed
 * from the rides kept on each card.
 */
package ru.renremex.gorodpay.stubs.backend

import java.security.MessageDigest
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

internal fun Router.cardRoutes() {

    // ---- dashboard --------------------------------------------------------------------------

    get("mobile/Dashboard/GET") { call ->
        val account = call.user()
        val store = call.store
        val monthStart = monthStart(store.now())
        val bankRides = account.bankCards.flatMap { it.rides }.filter { !it.time.isBefore(monthStart) }
        val boughtThisMonth = account.bankCards.flatMap { it.tickets }.filter { !it.purchasedAt.isBefore(monthStart) }
        obj(
            "bankCards" to account.bankCards.sortedBy { it.sortOrder }.map { bankCardJson(call, it) },
            "transportCards" to account.transportCards.sortedBy { it.sortOrder }.map(::transportCardJson),
            "localCards" to account.localCards.sortedBy { it.sortOrder }.map { localCardJson(call, it) },
            "travelCardMonthTripAgg" to obj(
                "prepayTickets" to obj(
                    "tripCount" to bankRides.count { it.status == "PrePayed" },
                    "tripCountByTransportType" to byTransport(bankRides.filter { it.status == "PrePayed" }),
                    "prepayTicketsCost" to rub(boughtThisMonth.sumOf { it.price })
                ),
                "tickets" to monthSummary(bankRides, "totalTripsCost")
            ),
            "latestApkVersions" to call.seed.latestApkVersions
        )
    }

    put("mobile/Dashboard/SortCards") { call ->
        val account = call.user()
        J.list(call.json()).forEach { item ->
            val id = item.str("id")
            val order = item.int("order") ?: return@forEach
            account.bankCards.firstOrNull { it.id == id }?.sortOrder = order
            account.transportCards.firstOrNull { it.id == id }?.sortOrder = order
            account.localCards.firstOrNull { it.id == id }?.sortOrder = order
        }
        Unit
    }

    // ---- bank cards -------------------------------------------------------------------------

    post("mobile/Card/RegisterCard") { call ->
        val account = call.user()
        val store = call.store
        lateinit var binding: Binding
        val invoice = store.invoice(account, "Привязка банковской карты", BINDING_CHARGE, "Spek", null) { _ ->
            val pan = binding.enteredPan ?: generatedPan(binding.invoiceId)
            if (account.bankCards.any { it.pan == pan }) return@invoice
            val card = BankCard(store.uuid(), pan, "", account.nextSortOrder(), store.now(), account.municipalityId)
            card.name = "${card.paymentSystem} •${pan.takeLast(4)}"
            account.bankCards += card
            account.paymentMethods += PaymentMethod(card.id, "Spek", card.paymentSystem, card.masked, card.name, null)
            store.attachSeedTaps(account, card, pan)
            store.notify(account, "Карта добавлена", "Банковская карта ${card.masked} добавлена на главный экран.", "Card")
        }
        binding = Binding(invoice.id, account)
        store.bindings[invoice.id] = binding
        obj("invoiceId" to invoice.id, "registerUrl" to "${call.base}acquiring/${invoice.id}")
    }

    get("mobile/Card/GetInvoiceInfo") { call ->
        val account = call.user()
        val invoice = call.store.invoiceOf(account, call.q("invoiceId"))
        val binding = call.store.bindings[invoice.id]
        val pan = binding?.let { it.enteredPan ?: generatedPan(it.invoiceId) }
        val card = pan?.let { number -> account.bankCards.firstOrNull { it.pan == number } }
        val duplicated = invoice.status == "Finished" && card != null && card.addedAt.isBefore(invoice.paidAt ?: card.addedAt)
        obj(
            "id" to invoice.id,
            "cardId" to card?.id,
            "cardType" to card?.paymentSystem,
            "status" to invoice.status,
            "maskedCardNumber" to card?.masked,
            "isCardDuplicatedByUserCard" to duplicated,
            "cardName" to card?.name
        )
    }

    put("mobile/Card/UpdateCard") { call ->
        val account = call.user()
        val body = call.jobj()
        val card = call.store.bankCard(account, body.str("id").orEmpty())
        body.str("name")?.let { card.name = it }
        body.int("order")?.let { card.sortOrder = it }
        obj(
            "cardType" to card.paymentSystem,
            "maskedNumber" to card.masked,
            "name" to card.name,
            "hash" to sha256(card.pan).take(32),
            "sortOrder" to card.sortOrder
        )
    }

    post("mobile/Card/DeleteCard/{cardId}") { call ->
        val account = call.user()
        val card = call.store.bankCard(account, call.path("cardId"))
        account.bankCards.remove(card)
        account.paymentMethods.removeIf { it.id == card.id }
        Unit
    }

    get("mobile/DbsProgram/GetProgramByUserCard") { call ->
        val account = call.user()
        val store = call.store
        val card = store.rideCard(account, call.q("id").orEmpty()) ?: throw notFound("card")
        call.seed.discountPrograms.filter { it.long("municipalityId") == (card.municipalityId ?: account.municipalityId) }
            .map { program ->
                val programId = program.long("id") ?: 0
                val subscription = store.discountSubscriptions.entries
                    .firstOrNull { it.value == card.id to programId }?.key
                    ?: store.nextId().also { store.discountSubscriptions[it] = card.id to programId }
                obj("dbsSubscriptionId" to subscription, "dbsProgramName" to program.str("name"))
            }
    }

    get("mobile/DbsProgram/GetDiscountState") { call ->
        val account = call.user()
        val store = call.store
        val (cardId, programId) = store.discountSubscriptions[call.qLong("id")] ?: throw notFound("subscription")
        val card = store.rideCard(account, cardId) ?: throw notFound("card")
        val program = call.seed.discountPrograms.firstOrNull { it.long("id") == programId } ?: throw notFound("program")
        val residual = store.residualTransfers(card, program, store.now())
        obj(
            "residualSum" to null,
            "residualTrip" to maxOf(0, residual).toDouble(),
            "error" to if (residual <= 0) obj("errorMessage" to "Лимит пересадок в этом месяце исчерпан") else null,
            "isUnlimited" to false
        )
    }

    get("mobile/Dashboard/GetHistory") { call ->
        val account = call.user()
        val store = call.store
        val cardId = call.q("CardId").orEmpty()
        val card = store.rideCard(account, cardId)
            ?: if (call.q("cardType") == "QrTpsVirtualCard") qrVirtualCard(store, account) else throw notFound("card")
        val from = Times.parse(call.q("From"))
        val to = Times.parse(call.q("To"))
        val product = call.qLong("ProductId")
        val productKind = call.qLong("ProductKindId")
        val transports = call.qAll("TransportsTypes").map { it.lowercase() }.toSet()
        val rides = card.rides.filter { ride ->
            (from == null || !ride.time.isBefore(from)) &&
                (to == null || ride.time.isBefore(to.plus(1, ChronoUnit.DAYS)) || ride.time == to) &&
                // the app offers the kinds listed under productKindIds and sends the chosen one as ProductId
                (product == null || card.tickets.firstOrNull { it.id == ride.productId }?.typeId == product) &&
                (productKind == null || card.tickets.firstOrNull { it.id == ride.productId }?.typeId == productKind) &&
                (transports.isEmpty() || ride.transport.lowercase() in transports)
        }
        val months = call.qInt("FetchTripHistoryMonths") ?: 0
        obj(
            "tripHistory" to page(rides, call.qInt("Page"), call.qInt("PageSize")).map(::rideJson),
            "tripFilterVariants" to if (call.qBool("WithPreflight") == true) filterVariants(card, from, to) else null,
            "tripHistoryMounthAgg" to if (months > 0) {
                (0 until months).map { back ->
                    val start = ZonedDateTime.ofInstant(monthStart(store.now()), Times.zone).minusMonths(back.toLong())
                    val end = start.plusMonths(1)
                    monthSummary(card.rides.filter { !it.time.isBefore(start.toInstant()) && it.time.isBefore(end.toInstant()) }, "costTotal")
                }
            } else null
        )
    }

    // ---- school (local) cards ---------------------------------------------------------------

    post("mobile/LocalCard/RegisterCard") { call ->
        val account = call.user()
        val store = call.store
        val body = call.text.takeIf { it.isNotBlank() }?.let { J.of(call.json()) }
        val issued = if (body == null) {
            call.seed.localCards.filter { it.str("phone") == account.phone }
        } else {
            val number = body.str("beneficiaryId")?.filter { it.isDigit() }.orEmpty()
            val found = call.seed.localCards.filter { it.str("cardNumber") == number }
            if (found.isEmpty()) throw business("TransportCardNotFoundException", "Карта с таким номером не выпускалась")
            if (account.localCards.any { it.number == number }) throw business("TransportCardDuplicatedException", "Карта уже добавлена")
            found
        }
        issued.filter { seedCard -> account.localCards.none { it.number == seedCard.str("cardNumber") } }.forEach { seedCard ->
            val number = seedCard.str("cardNumber").orEmpty()
            val card = LocalCard(
                store.uuid(), seedCard.int("cardIdTps") ?: 0, number, body?.str("beneficiaryId") ?: account.phone,
                seedCard.str("name"), account.nextSortOrder(), seedCard.long("municipalityId")
            )
            account.localCards += card
            store.attachSeedTaps(account, card, number)
            store.notify(account, "Карта добавлена", "${card.name ?: "Школьная карта"} $number добавлена на главный экран.", "Card")
        }
        account.localCards.map { localCardJson(call, it) }
    }

    put("mobile/LocalCard/UpdateCard") { call ->
        val account = call.user()
        val body = call.jobj()
        val card = account.localCards.firstOrNull { it.id == body.str("id") } ?: throw notFound("card")
        body.str("name")?.let { card.name = it }
        obj("name" to card.name.orEmpty(), "cardId" to card.id, "cardIdTps" to card.cardIdTps.toString(), "cardNumber" to card.number)
    }

    delete("mobile/LocalCard/DeleteCard") { call ->
        val account = call.user()
        if (!account.localCards.removeIf { it.id == call.q("cardId") }) throw notFound("card")
        Unit
    }

    // ---- transport cards --------------------------------------------------------------------

    post("mobile/TransportCard/RegisterCard") { call ->
        val account = call.user()
        val store = call.store
        val body = call.jobj()
        val type = call.seed.cardType(body.str("cardType"))
            ?: throw business("TransportCardRegistrationException", "Такой тип карты не поддерживается")
        val registrationType = body.str("registrationType") ?: "Manual"
        if (type.strs("availableRegistrationTypes").none { it.equals(registrationType, true) }) {
            throw business("UnsupportedRegistrationTypeException", "Этот способ добавления недоступен для карты")
        }
        // a card read over NFC is named by its chip's UID in hex (4 or 7 bytes), which the printed
        // number's rules do not cover; a typed or scanned one by its digits
        val byChip = registrationType.equals("Nfc", true)
        val number = body.str("cardNumber").orEmpty().uppercase().filter { it.isDigit() || byChip && it in 'A'..'F' }
        val rules = if (byChip) emptyList() else type.objs("validation")
        val rule = rules.firstOrNull { rule -> rule.str("cardNumberRegex")?.toRegex()?.matches(number) ?: true }
        if (number.isEmpty() || (byChip && number.length != 8 && number.length != 14) || (rules.isNotEmpty() && rule == null)) {
            throw business("TransportCardNotFoundException", "Карта с таким номером не найдена")
        }
        if (rule?.bool("isCheckLuna") == true && !luhn(number)) throw business("LunaCheckFailedException", "Номер карты введён с ошибкой")
        if (account.transportCards.any { it.number == number && it.typeId == type.str("id") }) {
            throw business("TransportCardDuplicatedException", "Карта уже добавлена")
        }
        val card = TransportCard(
            store.uuid(), number, type.str("id").orEmpty(), type.str("cardType").orEmpty(),
            body.str("cardName")?.takeIf { it.isNotBlank() } ?: type.str("cardTypeName").orEmpty(),
            account.nextSortOrder(), registrationType
        )
        account.transportCards += card
        store.notify(account, "Карта добавлена", "${card.name} $number добавлена на главный экран.", "Card")
        obj(
            "id" to card.id, "name" to card.name, "cardNumber" to card.number, "cardType" to card.cardType,
            "sortOrder" to card.sortOrder, "description" to type.str("description")
        )
    }

    put("mobile/TransportCard/UpdateCard") { call ->
        val account = call.user()
        val body = call.jobj()
        val card = call.store.transportCard(account, body.str("cardId"))
        body.str("cardName")?.takeIf { it.isNotBlank() }?.let { card.name = it }
        obj("cardType" to card.cardType, "name" to card.name, "cardNumber" to card.number, "sortOrder" to card.sortOrder)
    }

    delete("mobile/TransportCard/DeleteCard") { call ->
        val account = call.user()
        val card = call.store.transportCard(account, call.q("cardId"))
        if (card.unwritten.isNotEmpty()) {
            throw business("UnwrittenInvoiceExistsDeleteUnavailableException", "На карте есть незаписанное пополнение")
        }
        account.transportCards.remove(card)
        Unit
    }

    get("mobile/TransportCard/CheckCardForRefill") { call ->
        val account = call.user()
        val card = call.store.transportCard(account, call.q("cardId"))
        val type = cardTypeOf(call, card)
        if (type.bool("isProtocol6Enabled") == true && card.pendingKopecks > 0) {
            throw business("TransportCardHasDelayedPaymentException", "Оплаченное пополнение ждёт записи на карту")
        }
        val tariffs = type.objs("tariffs")
        val typed = tariffs.filter { it.str("ticketType") != null }
        val now = call.store.now()
        val current = card.products.filter { it.end == null || it.end.isAfter(now) }.map { product ->
            val tariff = call.seed.tariff(type, product.tariffId)
            obj(
                "minSumRefill" to 0, "maxSumRefill" to 0, "unusedBalance" to 0,
                "message" to product.name, "startDate" to Times.local(product.start), "endDate" to Times.local(product.end),
                "ticketId" to product.ticketId, "tariffId" to product.tariffId,
                "parsedMessageInfo" to tariff?.let { parsedMessage(it) },
                "ticketType" to product.ticketType, "resourceType" to product.resourceType,
                "isActive" to (product.activatedAt != null || product.resourceType != "TicketByPeriod"),
                "restTrips" to product.tripsLeft, "activationEndDate" to Times.local(product.end)
            )
        } + tariffs.filter { it.str("resourceType") == "Wallet" }.map { wallet ->
            // the wallet's balance on the card, in kopecks, as its parsed cost
            tariffInfo(type, wallet, card, now) + ("parsedMessageInfo" to parsedMessage(wallet) + ("cost" to card.writtenKopecks.toDouble()))
        }
        obj(
            "currentCardRefillInfos" to current,
            "availableCardRefillInfo" to typed.map { tariffInfo(type, it, card, now) },
            "menuCardRefillInfo" to typed.map { tariffInfo(type, it, card, now) },
            "transportCardRefillInfo" to tariffs.filter { it.str("ticketType") == null }.map { tariffInfo(type, it, card, now) },
            "userActionOptions" to obj("requestAgree" to type.str("requestAgree"), "requestEmail" to (type.bool("requestEmail") ?: false)),
            "systemDescription" to type.str("description")
        )
    }

    post("mobile/CardRefill/PaymentType/{paymentType}") { call ->
        val account = call.user()
        val store = call.store
        val body = call.jobj()
        val card = store.transportCard(account, body.str("cardId"))
        val type = cardTypeOf(call, card)
        val tariff = tariffFor(call, type, body.str("tariffId"), body.str("ticketId"))
        val sum = checkedSum(type, tariff, card, body.long("sum"))
        val activateFrom = Times.parse(body.str("activateFrom"))
        lateinit var refill: Refill
        val invoice = store.invoice(
            account, "Пополнение карты ${card.name}", sum, call.path("paymentType"), body.str("paymentCardId"),
            recurrent = body.bool("allowRecurrentPayment") == true, onFailed = { refill.status = "PaymentFail" }
        ) { at ->
            refill.status = "BankPr"
            refill.paidAt = at
            card.pendingKopecks += sum
            // a card written over NFC gets the paid ticket when it is written, as it gets the money
            if (type.bool("isProtocol6Enabled") != true) buyProduct(store, card, tariff, activateFrom ?: at)
        }
        refill = Refill(
            invoice.id, sum, tariff.str("tariffId"), tariff.str("name").orEmpty(), call.path("paymentType"),
            body.str("paymentCardId"), store.now(), null
        )
        card.refills += refill
        refillResponse(call, invoice)
    }

    get("mobile/TransportCard/GetInvoice") { call ->
        val account = call.user()
        val invoice = call.store.invoiceOf(account, call.q("invoiceId"))
        val refill = account.transportCards.flatMap { it.refills }.firstOrNull { it.invoiceId == invoice.id }
        obj("id" to invoice.id, "status" to if (invoice.status == "Finished") refill?.status ?: "Finished" else invoice.status)
    }

    get("mobile/TransportCard/GetPaymentHistory") { call ->
        val account = call.user()
        val filter = call.q("FilterCard")
        val cards = account.transportCards.filter { it.id == filter || it.number == filter }.ifEmpty { account.transportCards }
        val since = Times.parse(call.q("FilterSinceTime"))
        val until = Times.parse(call.q("FilterUntilTime"))
        val payments = cards.flatMap { card -> card.refills.map { card to it } }
            .filter { (_, refill) -> refill.status != "Created" }
            .filter { (_, refill) ->
                val at = refill.paidAt ?: refill.created
                // the app sends the last moment it wants (the chosen day's 23:59:59, or now), to the second
                (since == null || !at.isBefore(since)) && (until == null || at.isBefore(until.plusSeconds(1)))
            }
            .sortedByDescending { (_, refill) -> refill.paidAt ?: refill.created }
        val monthStart = monthStart(call.store.now())
        val thisMonth = payments.filter { (_, refill) -> refill.paidAt?.isBefore(monthStart) == false }
        obj(
            "currentMonthPaymentSum" to thisMonth.sumOf { it.second.sum },
            "currentMonthPaymentCount" to thisMonth.size,
            "transportCardPayment" to payments.map { (card, refill) ->
                val method = account.paymentMethods.firstOrNull { it.id == refill.paymentCardId }
                obj(
                    "cardName" to card.name,
                    "paymentSum" to refill.sum,
                    "paymentCardName" to (method?.name ?: paymentTypeName(refill.paymentType)),
                    "paymentCardNumber" to method?.maskedPan,
                    "paymentCardType" to method?.cardType,
                    "paymentDate" to Times.utc(refill.paidAt ?: refill.created),
                    "receiptUrl" to refill.paidAt?.let { "${call.base}receipts/refill/${refill.invoiceId}" },
                    "description" to refill.tariffName,
                    "status" to refill.status
                )
            }
        )
    }

    // ---- transport cards over NFC -----------------------------------------------------------

    get("mobile/TransportCardNfc/GetMifareKey") { call ->
        val account = call.user()
        val card = call.store.transportCard(account, call.q("dashboardCardId"))
        val type = nfcType(call, card)
        val uid = call.q("uid").orEmpty().uppercase()
        if (uid.isEmpty()) throw ApiError(400, obj("error" to "uid"))
        listOf(obj("sector" to (type.int("nfcSector") ?: 1), "key" to sectorKey(uid)))
    }

    post("mobile/TransportCardNfc/CheckCardForRefillNfc") { call ->
        val account = call.user()
        val store = call.store
        val card = store.transportCard(account, call.q("dashboardCardId"))
        val type = nfcType(call, card)
        val sector = J.list(call.json()).firstOrNull { it.int("number") == type.int("nfcSector") }
            ?: throw business("TransportCardNotFoundException", "Не удалось прочитать карту")
        checkImage(card, sector.str("data"))
        val balance = readBalance(sector.str("data"))
        card.writtenKopecks = balance
        val unwrittenSum = card.unwritten.sumOf { it.sum }
        val wallet = type.objs("tariffs").firstOrNull { it.str("resourceType") == "Wallet" || it.has("minSum") }
        val reserved = card.refills.filter { it.sector != null && it.status == "Created" }
        obj(
            "cardMessage" to "Баланс карты: ${Store.money(balance)}",
            "currentCardRefillInfo" to wallet?.let { tariffInfo(type, it, card, store.now(), nfcPending = unwrittenSum) },
            "availableCardRefillInfo" to type.objs("tariffs").filter { it.str("resourceType") != "Wallet" && it.str("ticketType") != null }
                .map { tariffInfo(type, it, card, store.now()) },
            "reserveInfo" to reserved.takeIf { it.isNotEmpty() }?.let { list ->
                obj("totalSum" to list.sumOf { it.sum }, "invoices" to list.map { obj("invoiceId" to it.invoiceId, "sum" to it.sum) })
            },
            "unwritedInfo" to card.unwritten.map { obj("invoiceId" to it.invoiceId, "sum" to it.sum, "isWritable" to true) }
        )
    }

    post("mobile/TransportCardNfc/CardRefill") { call ->
        val account = call.user()
        val store = call.store
        val body = call.jobj()
        val card = store.transportCard(account, body.str("dashboardCardId"))
        val type = nfcType(call, card)
        val tariff = tariffFor(call, type, body.str("tariffId"), null)
        val sum = checkedSum(type, tariff, card, body.long("sum"))
        val paymentType = call.q("paymentType") ?: throw ApiError(400, obj("error" to "paymentType"))
        lateinit var refill: Refill
        val invoice = store.invoice(
            account, "Пополнение карты ${card.name}", sum, paymentType, body.str("paymentCardId"),
            recurrent = body.bool("allowRecurrentPayment") == true, onFailed = { refill.status = "PaymentFail" }
        ) { at ->
            refill.status = "BankPr"
            refill.paidAt = at
            card.unwritten += refill
        }
        refill = Refill(invoice.id, sum, tariff.str("tariffId"), tariff.str("name").orEmpty(), paymentType, body.str("paymentCardId"), store.now(), type.int("nfcSector"))
        card.refills += refill
        refillResponse(call, invoice)
    }

    get("mobile/TransportCardNfc/GetUnwritedNfcPayment") { call ->
        val account = call.user()
        // without a card id: the unwritten payments of every card of the account
        val cardId = call.q("cardId")
        val cards = if (cardId == null) account.transportCards else listOf(call.store.transportCard(account, cardId))
        cards.flatMap { card -> card.unwritten.map { obj("invoiceId" to it.invoiceId, "sectorNumber" to (it.sector ?: 0)) } }
    }

    post("mobile/TransportCardNfc/GetPaymentNfc") { call ->
        val account = call.user()
        val invoiceId = call.q("invoiceId")
        val card = account.transportCards.firstOrNull { card -> card.unwritten.any { it.invoiceId == invoiceId } }
            ?: throw business("TicketNotFoundException", "Пополнение для записи не найдено")
        val refill = card.unwritten.first { it.invoiceId == invoiceId }
        val sector = call.jobj()
        checkImage(card, sector.str("data"))
        val bytes = hexBytes(sector.str("data"), TICKET_UNTIL_AT + 4)
        val balance = readBalance(sector.str("data"))
        val ticket = call.seed.tariff(cardTypeOf(call, card), refill.tariffId)?.takeIf { it.long("price") != null }
        if (ticket == null) {
            writeInt(bytes, BALANCE_AT, balance + refill.sum)
        } else {
            // a ticket leaves the wallet as it is: its trips and its last day go to the rest of the block
            writeInt(bytes, TICKET_TRIPS_AT, ticket.long("trips") ?: 0)
            writeInt(bytes, TICKET_UNTIL_AT, ticketEnd(call.store, ticket, call.store.now())?.atZone(Times.zone)?.toLocalDate()?.toEpochDay() ?: 0)
        }
        writeInt(bytes, COUNTER_AT, readInt(bytes, COUNTER_AT) + 1)
        if (bytes.size >= SECTOR_BYTES) {
            // the trailer read back with key A hidden: both keys put back, the access bits kept
            val key = hexBytes(sectorKey(call.q("uid").orEmpty().uppercase()), 6)
            key.copyInto(bytes, TRAILER_AT)
            key.copyInto(bytes, TRAILER_AT + 10)
        }
        obj("cardImagesWrite" to obj("number" to (sector.int("number") ?: refill.sector ?: 0), "data" to hex(bytes)))
    }

    post("mobile/TransportCardNfc/CommitPayment") { call ->
        val account = call.user()
        val invoiceId = call.q("invoiceId")
        val card = account.transportCards.firstOrNull { card -> card.unwritten.any { it.invoiceId == invoiceId } }
            ?: throw business("TicketNotFoundException", "Пополнение для записи не найдено")
        val refill = card.unwritten.first { it.invoiceId == invoiceId }
        card.unwritten.remove(refill)
        refill.status = "Finished"
        refill.writtenAt = call.store.now()
        val ticket = call.seed.tariff(cardTypeOf(call, card), refill.tariffId)?.takeIf { it.long("price") != null }
        if (ticket == null) card.writtenKopecks += refill.sum else card.products += cardProduct(call.store, ticket, refill.writtenAt!!)
        call.store.notify(account, "Пополнение записано", "На карту ${card.name} записано ${Store.money(refill.sum)}.", "Card")
        Unit
    }

    post("mobile/TransportCardNfc/MoveDelayPaymentToDirect") { call ->
        val account = call.user()
        val card = call.store.transportCard(account, call.q("dashboardCardId"))
        val type = nfcType(call, card)
        J.list(call.json()).filter { it.int("number") == type.int("nfcSector") }.forEach { checkImage(card, it.str("data")) }
        val deferred = card.refills.firstOrNull { it.status == "BankPr" && it !in card.unwritten && it.sector == null }
            ?: throw business("TransportCardRefillNotAvailableException", "Нет оплаченных пополнений для записи")
        val moved = Refill(deferred.invoiceId, deferred.sum, deferred.tariffId, deferred.tariffName, deferred.paymentType, deferred.paymentCardId, deferred.created, type.int("nfcSector"))
        moved.status = "BankPr"
        moved.paidAt = deferred.paidAt
        card.refills[card.refills.indexOf(deferred)] = moved
        card.pendingKopecks = maxOf(0, card.pendingKopecks - deferred.sum)
        card.unwritten += moved
        obj("invoiceId" to moved.invoiceId, "sectorNumber" to (moved.sector ?: 0))
    }
}

// ---- card JSON ------------------------------------------------------------------------------

private fun bankCardJson(call: Call, card: BankCard): Map<String, Any?> {
    val debts = card.rides.filter { it.status == "Denied" }
    val solvency = card.rides.filter { it.status == "CheckSolvency" }
    val debtInProcess = debts.any { ride -> ride.payInvoiceId?.let { call.store.invoices[it]?.status == "Created" } == true }
    val solvencyInProcess = solvency.any { ride -> ride.payInvoiceId?.let { call.store.invoices[it]?.status == "Created" } == true }
    val monthStart = monthStart(call.store.now())
    val hasProducts = call.seed.prepaidTicketTypes.any { it.long("municipalityId") == card.municipalityId }
    return obj(
        "name" to card.name,
        "description" to card.masked,
        "cardInfo" to obj(
            "cardType" to card.paymentSystem,
            "maskedNumber" to card.masked,
            "id" to card.id,
            "status" to if (debts.isNotEmpty() || solvency.isNotEmpty()) "StopList" else "Active"
        ),
        "sortOrder" to card.sortOrder,
        "stoplistInfo" to obj(
            "isInStopList" to (debts.isNotEmpty() || solvency.isNotEmpty()),
            "isBySolvency" to solvency.isNotEmpty(),
            "isBySolvencyInProcess" to solvencyInProcess,
            "isPayedAndInProgress" to false
        ),
        "virtualCardInfo" to obj("isVirtualCard" to false),
        "prepayedTickets" to obj("isHasProducts" to hasProducts, "prepayedTickets" to liveTickets(call, card).map(::prepaidTicketJson)),
        "debt" to if (debts.isEmpty()) null else obj(
            "debtCost" to rub(debts.sumOf { it.fare }), "tripCount" to debts.size, "isInProcess" to debtInProcess
        ),
        "monthTicketAggInfo" to monthSummary(card.rides.filter { !it.time.isBefore(monthStart) }, "totalTripsCost")
    )
}

private fun localCardJson(call: Call, card: LocalCard): Map<String, Any?> = obj(
    "cardId" to card.id,
    "cardIdTps" to card.cardIdTps,
    "cardNumberString" to card.number,
    "beneficiaryId" to card.beneficiaryId,
    "name" to card.name,
    "sortOrder" to card.sortOrder,
    "prepayedTickets" to obj("isHasProducts" to false, "prepayedTickets" to liveTickets(call, card).map(::prepaidTicketJson)),
    "monthTicketAggInfo" to monthSummary(card.rides.filter { !it.time.isBefore(monthStart(call.store.now())) }, "totalTripsCost"),
    "cardViewSign" to card.number,
    "isDeletable" to true
)

private fun transportCardJson(card: TransportCard): Map<String, Any?> = obj(
    "cardNumber" to card.number,
    "cardType" to card.cardType,
    "id" to card.id,
    "name" to card.name,
    "sortOrder" to card.sortOrder,
    "description" to if (card.pendingKopecks > 0) "Ожидает записи: ${Store.money(card.pendingKopecks)}" else null,
    "cardViewSign" to card.number
)

/** The tickets still worth showing: not expired, and with trips or money left. */
internal fun liveTickets(call: Call, card: RideCard): List<PrepaidTicket> {
    val now = call.store.now()
    return card.tickets.filter { ticket ->
        (ticket.expiresAt == null || ticket.expiresAt!!.isAfter(now)) &&
            (ticket.tripsLeft == null || ticket.tripsLeft!! > 0) &&
            (ticket.sumLeft == null || ticket.sumLeft!! > 0)
    }
}

internal fun prepaidTicketJson(ticket: PrepaidTicket): Map<String, Any?> = obj(
    "prepaidTicketId" to ticket.id,
    "ticketTypeName" to ticket.name,
    "tripCount" to ticket.tripsTotal?.let { it - (ticket.tripsLeft ?: 0) },
    "tripTotal" to ticket.tripsTotal,
    "summaTotal" to ticket.sumTotal?.let(::rub),
    "summaCount" to ticket.sumTotal?.let { rub(it - (ticket.sumLeft ?: 0)) },
    "expired" to Times.local(ticket.expiresAt),
    "activationDate" to Times.local(ticket.activatedAt),
    "accounting" to ticket.accounting,
    "status" to ticketStatus(ticket)
)

internal fun ticketStatus(ticket: PrepaidTicket): String = if (ticket.activatedAt != null) "Activated" else "NotActivated"

internal fun rideJson(ride: Ride): Map<String, Any?> = obj(
    "transportType" to ride.transport,
    "displayRouteName" to displayRouteName(ride),
    "dateTime" to Times.local(ride.time),
    "summaPay" to rub(ride.charged),
    "originalSumma" to rub(ride.fare),
    "paymentStatus" to ride.status,
    "routeNumber" to ride.routeNumber,
    "routeName" to ride.routeName,
    "id" to ride.id,
    "transactionId" to ride.transactionId,
    "dbsProgram" to ride.dbsProgram,
    "dbsProgramId" to ride.dbsProgramId,
    "aggregationId" to ride.aggregationId
)

internal fun displayRouteName(ride: Ride): String = "${transportName(ride.transport)} ${ride.routeNumber}".trim()

internal fun transportName(transport: String): String = when (transport) {
    "Bus" -> "Автобус"
    "Tram" -> "Трамвай"
    "Trolleybus" -> "Троллейбус"
    "Metro" -> "Метро"
    "WaterTransport" -> "Речной транспорт"
    else -> "Транспорт"
}

/** The filters a card's rides can take; from and to are the period asked for (the app shows them as its period filter). */
private fun filterVariants(card: RideCard, from: Instant?, to: Instant?): Map<String, Any?> {
    val used = card.tickets.filter { ticket -> card.rides.any { it.productId == ticket.id } }
    return obj(
        "from" to Times.local(from),
        "to" to Times.local(to),
        "productIds" to used.map { obj("id" to it.id, "stamp" to Times.local(it.purchasedAt), "name" to it.name) },
        "productKindIds" to used.distinctBy { it.typeId }.map { obj("id" to it.typeId, "name" to it.name) },
        "transportsTypes" to card.rides.map { it.transport }.distinct()
    )
}

/** A month summary of rides: trips, trips by transport (counts as text) and the money, under costKey. */
internal fun monthSummary(rides: List<Ride>, costKey: String): Map<String, Any?> {
    val counted = rides.filter { it.status != "Denied" && it.status != "CheckSolvency" }
    return obj(
        "tripCount" to counted.size,
        "tripCountByTransportType" to byTransport(counted),
        costKey to rub(counted.sumOf { it.charged })
    )
}

private fun byTransport(rides: List<Ride>): Map<String, String> =
    rides.groupBy { it.transport }.mapValues { it.value.size.toString() }

internal fun monthStart(now: Instant): Instant =
    ZonedDateTime.ofInstant(now, Times.zone).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).toInstant()

/** A 1-based page of a list; page 0 or none is the first page, no size means everything. */
internal fun <T> page(items: List<T>, page: Int?, size: Int?): List<T> {
    if (size == null || size <= 0) return items
    val index = maxOf(1, page ?: 1) - 1
    return items.drop(index * size).take(size)
}

internal fun qrVirtualCard(store: Store, account: Account): QrVirtualCard =
    account.qrVirtualCard ?: QrVirtualCard(store.uuid(), account.municipalityId).also { account.qrVirtualCard = it }

// ---- transport card helpers -------------------------------------------------------------------

private fun cardTypeOf(call: Call, card: TransportCard): J =
    call.seed.cardType(card.typeId) ?: throw business("TransportCardTemporaryNotAvailableException", "Карта временно недоступна")

private fun nfcType(call: Call, card: TransportCard): J {
    val type = cardTypeOf(call, card)
    if (type.bool("isProtocol6Enabled") != true) {
        throw business("TransportCardRefillNotAvailableException", "Запись через NFC для этой карты недоступна")
    }
    return type
}

private fun tariffFor(call: Call, type: J, tariffId: String?, ticketId: String?): J {
    val tariffs = type.objs("tariffs")
    return tariffs.firstOrNull { it.str("tariffId") == tariffId }
        ?: tariffs.firstOrNull { it.str("tariffId") == ticketId }
        ?: tariffs.firstOrNull { tariffId == null && it.has("minSum") }
        ?: throw business("TransportCardRefillNotAvailableException", "Тариф не найден")
}

/** The sum of a top-up: a wallet takes any sum up to the card's limit, a ticket costs its price (less money waiting). */
private fun checkedSum(type: J, tariff: J, card: TransportCard, sum: Long?): Long {
    val value = sum ?: throw ApiError(400, obj("error" to "sum"))
    val price = tariff.long("price")
    if (price != null) {
        if (value <= 0 || value > price) throw business("TransportCardRefillNotAvailableException", "Сумма не совпадает с ценой билета")
        return value
    }
    val max = walletMax(type, tariff, card, 0)
    if (value <= 0 || value > max) throw business("TransportCardRefillNotAvailableException", "Сумма пополнения вне допустимых пределов")
    return value
}

private fun walletMax(type: J, tariff: J, card: TransportCard, nfcPending: Long): Long {
    val limit = type.long("balanceLimit") ?: Long.MAX_VALUE
    val room = limit - card.writtenKopecks - card.pendingKopecks - nfcPending
    return maxOf(0, minOf(tariff.long("maxSum") ?: room, room))
}

private fun tariffInfo(type: J, tariff: J, card: TransportCard, now: Instant, nfcPending: Long = 0): Map<String, Any?> {
    val price = tariff.long("price")
    val wallet = price == null
    // a ticket whose first day the buyer chooses: from today for its activationDays
    val firstDay = tariff.long("activationDays")?.let { ZonedDateTime.ofInstant(now, Times.zone).truncatedTo(ChronoUnit.DAYS) }
    return obj(
        "minSumRefill" to (price ?: tariff.long("minSum") ?: 0),
        "maxSumRefill" to (price ?: walletMax(type, tariff, card, nfcPending)),
        "unusedBalance" to if (wallet) card.pendingKopecks + nfcPending else minOf(card.pendingKopecks, price ?: 0),
        "message" to if (wallet && card.pendingKopecks + nfcPending > 0) {
            "${tariff.str("name")}: ожидает записи ${Store.money(card.pendingKopecks + nfcPending)}"
        } else tariff.str("name"),
        "startDate" to firstDay?.let { Times.local(it.toInstant()) },
        "endDate" to firstDay?.let { Times.local(it.plusDays(tariff.long("activationDays")!!).toInstant()) },
        "ticketId" to null,
        "tariffId" to tariff.str("tariffId"),
        "parsedMessageInfo" to parsedMessage(tariff),
        "ticketType" to tariff.str("ticketType"),
        "resourceType" to tariff.str("resourceType"),
        "isActive" to false,
        "restTrips" to tariff.int("trips")
    )
}

private fun parsedMessage(tariff: J): Map<String, Any?> = obj(
    "name" to tariff.str("name"),
    "cost" to tariff.long("price")?.let { it / 100.0 },
    "benefit" to tariff.str("benefit")
)

/** A paid ticket top-up of a card not written over NFC takes its price out of the money waiting and puts the ticket on the card. */
private fun buyProduct(store: Store, card: TransportCard, tariff: J, start: Instant) {
    val price = tariff.long("price") ?: return
    card.pendingKopecks = maxOf(0, card.pendingKopecks - price)
    card.products += cardProduct(store, tariff, start)
}

/** A ticket of a tariff, valid from start for its days. */
private fun cardProduct(store: Store, tariff: J, start: Instant) = CardProduct(
    tariffId = tariff.str("tariffId").orEmpty(),
    name = tariff.str("name").orEmpty(),
    ticketType = tariff.str("ticketType"),
    resourceType = tariff.str("resourceType"),
    start = start,
    end = ticketEnd(store, tariff, start),
    tripsLeft = tariff.int("trips"),
    ticketId = store.nextId().toString()
).apply { activatedAt = start }

private fun ticketEnd(store: Store, tariff: J, start: Instant): Instant? =
    tariff.long("periodDays")?.let { store.period(start, "Day", it.toInt()) }

private fun refillResponse(call: Call, invoice: Invoice) = obj(
    "invoiceId" to invoice.id,
    "paymentTypeInfo" to call.store.paymentTypeInfo(invoice, call.base),
    "awaitOptions" to call.store.awaitOptions()
)

internal fun paymentTypeName(paymentType: String): String = when (paymentType) {
    "Sbp" -> "СБП"
    "SbpSubscription" -> "Подписка СБП"
    "GazpromPay" -> "Gazprom Pay"
    else -> "Банковская карта"
}

// ---- numbers and bytes -----------------------------------------------------------------------

private const val BINDING_CHARGE = 100L
private const val SECTOR_BYTES = 64

/** Where the sector image keeps the wallet balance and the write counter (the second block), and the trailer. */
private const val BALANCE_AT = 16
private const val COUNTER_AT = 20

/** A ticket written over NFC: its trips (0 for a period ticket) and its last day (epoch day), after the counter. */
private const val TICKET_TRIPS_AT = 24
private const val TICKET_UNTIL_AT = 28
private const val TRAILER_AT = 48

/** A card number for a binding whose page got none: a Mir number derived from the invoice, valid by Luhn. */
internal fun generatedPan(invoiceId: String): String {
    val digits = sha256(invoiceId).filter { it.isDigit() }.padEnd(11, '0').take(11)
    val body = "2202$digits"
    return body + luhnDigit(body)
}

internal fun luhn(number: String): Boolean = number.length > 1 && luhnDigit(number.dropLast(1)) == number.last().digitToInt()

private fun luhnDigit(body: String): Int {
    var sum = 0
    body.reversed().forEachIndexed { i, c ->
        var d = c.digitToInt()
        if (i % 2 == 0) {
            d *= 2
            if (d > 9) d -= 9
        }
        sum += d
    }
    return (10 - sum % 10) % 10
}

internal fun sha256(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** The sector key of a card: six bytes derived from its UID (the issuer keys its cards with it, a test issuing a card too). */
fun sectorKey(uid: String): String = sha256("sector-key:$uid").take(12).uppercase()

/** The number a sector image's first block holds: its digits as hex, padded with F. */
fun sectorCardNumber(number: String): String = number.padEnd(32, 'F').take(32)

/** A sector image read off another card, or a blank one, is not this card's. */
private fun checkImage(card: TransportCard, hex: String?) {
    if (!hex.orEmpty().uppercase().startsWith(sectorCardNumber(card.number))) {
        throw business("MismatchNfcImageException", "На карте записаны данные другой карты")
    }
}

private fun hexBytes(hex: String?, size: Int): ByteArray {
    val clean = hex.orEmpty().filter { it.isLetterOrDigit() }
    val bytes = ByteArray(maxOf(size, clean.length / 2))
    for (i in 0 until clean.length / 2) {
        bytes[i] = clean.substring(2 * i, 2 * i + 2).toIntOrNull(16)?.toByte() ?: 0
    }
    return bytes
}

private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }

private fun readBalance(hex: String?): Long = readInt(hexBytes(hex, SECTOR_BYTES), BALANCE_AT)

private fun readInt(bytes: ByteArray, at: Int): Long =
    (0 until 4).fold(0L) { acc, i -> (acc shl 8) or (bytes[at + i].toLong() and 0xFF) }

private fun writeInt(bytes: ByteArray, at: Int, value: Long) {
    for (i in 0 until 4) bytes[at + i] = (value shr (8 * (3 - i)) and 0xFF).toByte()
}
