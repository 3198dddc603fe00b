/*
 * Stand-in backend: the in-memory state and the rules shared by the routes. It keeps the accounts
 * by phone, the issued tokens (shaped like a JWT whose payload carries "sub", the customer id the
 * app reads; an access token is good for an hour, its refresh token for 30 days), the one-time
 * codes and the messages "sent" with them, the invoices and their ledger entries. settle() runs
 * before every request: an invoice whose ledger entry turned paid or failed gets its effect applied
 * exactly once. tap() records a validator tap on a card the way the transport system would: a
 * prepaid ticket covers it first, then a transfer discount (which joins the ride and the paid one
 * before it into one payment), otherwise the bank's answer (paid, denied into debt, or waiting for
 * a solvency check) stands.
 */
package ru.renremex.gorodpay.stubs.backend

import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

internal class Session(val token: String, val account: Account?, val clientId: String, val issuedAt: Instant)

internal class Otp(val phone: String, val reason: String, val provider: String, val code: String, val sentAt: Instant) {
    var attempts = 0
    var verified = false
}

/** An SMS or e-mail the server "sent": nothing leaves this machine, the text is kept here. */
class OutboxMessage(val channel: String, val to: String, val text: String, val code: String?, val at: Instant)

internal class Store(val seed: Seed, val ledger: Ledger) {

    val accounts = LinkedHashMap<String, Account>()
    val sessions = HashMap<String, Session>()
    val refreshTokens = HashMap<String, Session>()
    val otps = HashMap<String, Otp>()
    val preRegistrations = HashMap<String, J>()
    val invoices = LinkedHashMap<String, Invoice>()
    val bindings = HashMap<String, Binding>()
    val outbox = mutableListOf<OutboxMessage>()

    /** Discount-program subscriptions handed out per card: subscription id to (card id, program id). */
    val discountSubscriptions = LinkedHashMap<Long, Pair<String, Long>>()

    /** The bank picked on an SBP payment page, by invoice id (a subscription is bound to it once paid). */
    val sbpChoices = HashMap<String, String>()

    /** The receipts handed out, by fiscal document number, for the OFD link they carry. */
    val fiscalDocuments = HashMap<String, List<String>>()

    /** Told of every message put in the outbox (main() prints them, since nothing is really sent). */
    var onMessage: (OutboxMessage) -> Unit = {}

    private val random = SecureRandom()
    private val sequence = AtomicLong(1000)

    fun nextId(): Long = sequence.incrementAndGet()

    fun uuid(): String = UUID.randomUUID().toString()

    /** How far the tests have moved this server's clock on (see BackendServer.passTime). */
    var clockOffset: Duration = Duration.ZERO

    fun now(): Instant = Instant.now().plus(clockOffset)

    // ---- tokens -------------------------------------------------------------------------------

    fun issue(account: Account?, clientId: String): Pair<String, String> {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val claims = obj(
            "sub" to (account?.id ?: "device-${nextId()}"),
            "phone_number" to account?.phone,
            "client_id" to clientId,
            "iat" to now().epochSecond
        )
        val payload = encoder.encodeToString(Json.write(claims).toByteArray(StandardCharsets.UTF_8))
        val signature = ByteArray(16).also(random::nextBytes).let(encoder::encodeToString)
        val access = "$header.$payload.$signature"
        val refresh = ByteArray(24).also(random::nextBytes).let(encoder::encodeToString)
        val session = Session(access, account, clientId, now())
        sessions[access] = session
        refreshTokens[refresh] = session
        return access to refresh
    }

    /** The session of an access token that has not expired yet. */
    fun session(token: String?): Session? = token?.let { sessions[it] }
        ?.takeIf { Duration.between(it.issuedAt, now()).seconds < ACCESS_TOKEN_SECONDS }

    fun accountOf(token: String?): Account? = session(token)?.account?.takeIf { accounts[it.phone] === it }

    fun dropSessions(account: Account) {
        sessions.values.removeIf { it.account === account }
        refreshTokens.values.removeIf { it.account === account }
    }

    // ---- one-time codes ----------------------------------------------------------------------

    fun sendCode(phone: String, reason: String, provider: String, to: String): Otp {
        otps["$phone|$reason"]?.let { previous ->
            val left = OTP_COOLDOWN_SECONDS - Duration.between(previous.sentAt, now()).seconds
            if (left > 0 && !previous.verified) {
                // the seconds still to wait (NoUntil), which the app's cooldown message shows
                throw ApiError(400, obj("type" to "SendSmsCooldownException", "message" to "Повторно запросить код можно через $left с", "data" to obj("NoUntil" to left.toString())))
            }
        }
        val code = (random.nextInt(9000) + 1000).toString()
        val otp = Otp(phone, reason, provider, code, now())
        otps["$phone|$reason"] = otp
        val channel = if (provider.equals("Email", true)) "email" else "sms"
        send(OutboxMessage(channel, to, "Код подтверждения: $code", code, otp.sentAt))
        return otp
    }

    /** Checks a code; a wrong one counts an attempt, the fifth wrong attempt burns the code. */
    fun checkCode(phone: String, reason: String, code: String?): Otp {
        val otp = otps["$phone|$reason"] ?: throw business("SmsCodeNotFoundException", "Код не запрашивался")
        if (Duration.between(otp.sentAt, now()).toMinutes() >= OTP_LIFETIME_MINUTES) {
            otps.remove("$phone|$reason")
            throw business("SmsCodeNotFoundException", "Срок действия кода истёк")
        }
        if (otp.code != code?.trim()) {
            otp.attempts++
            if (otp.attempts >= OTP_MAX_ATTEMPTS) {
                otps.remove("$phone|$reason")
                throw business("CheckSmsCodeExceededException", "Превышено число попыток")
            }
            throw business("CheckSmsCodeFailedException", "Неверный код")
        }
        otp.verified = true
        return otp
    }

    fun send(message: OutboxMessage) {
        outbox += message
        onMessage(message)
    }

    // ---- invoices ---------------------------------------------------------------------------

    fun invoice(
        account: Account,
        purpose: String,
        amount: Long,
        paymentType: String,
        paymentCardId: String?,
        recurrent: Boolean = false,
        onFailed: () -> Unit = {},
        onPaid: (Instant) -> Unit
    ): Invoice {
        if (paymentType !in PAYMENT_TYPES) throw business("PaymentTypeNotSupportedException", "Способ оплаты $paymentType недоступен")
        if (paymentCardId != null && paymentType in CARD_PAYMENT_TYPES &&
            account.paymentMethods.none { it.id == paymentCardId }
        ) {
            throw business("CardNotAttachedException", "Карта для оплаты не привязана")
        }
        val id = uuid()
        val entry = ledger.open(id, amount, purpose, recurrent)
        val invoice = Invoice(id, account, purpose, amount, paymentType, paymentCardId, now(), entry, onPaid, onFailed)
        invoices[id] = invoice
        return invoice
    }

    fun invoiceOf(account: Account, id: String?): Invoice =
        invoices[id]?.takeIf { it.account === account } ?: throw notFound("invoice")

    /** Applies the effect of every invoice whose ledger entry became paid or failed since the last look. */
    fun settle() {
        invoices.values.filter { !it.settled && (it.entry.isPaid || it.entry.isFailed) }.forEach { invoice ->
            invoice.settled = true
            val account = invoice.account
            if (invoice.entry.isPaid) {
                val at = now()
                invoice.paidAt = at
                invoice.onPaid(at)
                notify(account, "Оплата прошла", "${invoice.purpose}: ${money(invoice.amount)}", "Payment")
            } else {
                invoice.onFailed()
                notify(account, "Оплата не прошла", "${invoice.purpose}: банк отклонил платёж", "Payment")
            }
        }
    }

    /** The payment page links the app opens for an invoice, by its payment type. */
    fun paymentTypeInfo(invoice: Invoice, base: String): Map<String, Any?> {
        if (invoice.paymentCardId != null && invoice.paymentType in CARD_PAYMENT_TYPES) return emptyMap()
        val page = "${base}acquiring/${invoice.id}"
        return when (invoice.paymentType) {
            "Spek" -> obj("spekInfo" to obj("payUrl" to page))
            "Vtb" -> obj("vtbInfo" to obj("payUrl" to page))
            "Sbp", "SbpSubscription" -> obj("sbpInfo" to obj("qrcPayload" to "${base}sbp/${invoice.id}?sum=${invoice.amount}&cur=RUB"))
            "GazpromPay" -> obj("gazpromPayInfo" to obj("deepLink" to "${base}gpay/${invoice.id}"))
            else -> emptyMap()
        }
    }

    fun awaitOptions(): Map<String, Any?> = obj("retryCount" to AWAIT_RETRY_COUNT, "retryInterval" to AWAIT_RETRY_SECONDS)

    // ---- notifications ----------------------------------------------------------------------

    fun notify(account: Account, title: String, text: String, pushType: String, link: String? = null, linkData: String? = null) {
        account.notifications.add(0, Notification(uuid(), title, text, pushType, now(), link, linkData))
    }

    // ---- cards ------------------------------------------------------------------------------

    fun rideCard(account: Account, id: String): RideCard? =
        account.bankCards.firstOrNull { it.id == id }
            ?: account.localCards.firstOrNull { it.id == id }
            ?: account.qrVirtualCard?.takeIf { it.id == id }

    fun bankCard(account: Account, id: String): BankCard =
        account.bankCards.firstOrNull { it.id == id } ?: throw notFound("card")

    fun transportCard(account: Account, id: String?): TransportCard =
        account.transportCards.firstOrNull { it.id == id } ?: throw business("TransportCardNotFoundException", "Карта не найдена")

    /** Every ride card the account holds together with its owner-visible kind. */
    fun rideCards(account: Account): List<RideCard> =
        account.bankCards + account.localCards + listOfNotNull(account.qrVirtualCard)

    /**
     * Attaches the seed's validator taps made with a card number before the card was registered
     * here: a bank card matches by its last four digits, other cards by the whole number.
     */
    fun attachSeedTaps(account: Account, card: RideCard, number: String) {
        seed.validatorTaps.filter { tap ->
            val key = tap.str("card").orEmpty()
            if (card is BankCard) key.length == 4 && number.endsWith(key) else key == number
        }.forEach { tap ->
            tap(
                account, card,
                transport = tap.str("transport") ?: "Bus",
                routeNumber = tap.str("routeNumber").orEmpty(),
                routeName = tap.str("routeName").orEmpty(),
                fare = tap.long("fare") ?: 0,
                result = tap.str("result") ?: "Payed",
                terminal = tap.str("terminal") ?: "T-000001",
                checkIn = tap.str("checkIn"),
                at = now().minus(tap.long("minutesAgo") ?: 0, ChronoUnit.MINUTES),
                municipalityId = tap.long("municipalityId")
            )
        }
    }

    fun tap(
        account: Account,
        card: RideCard,
        transport: String,
        routeNumber: String,
        routeName: String,
        fare: Long,
        result: String,
        terminal: String,
        checkIn: String?,
        at: Instant,
        municipalityId: Long? = card.municipalityId
    ): Ride {
        val municipality = seed.municipality(municipalityId ?: account.municipalityId)
        val ride = Ride(
            id = nextId(), transactionId = nextId(),
            time = at, transport = transport, routeNumber = routeNumber, routeName = routeName,
            fare = fare, charged = 0, status = result,
            carrier = municipality?.str("carrier") ?: "Перевозчик", inn = municipality?.str("inn") ?: "0000000000",
            terminal = terminal, checkIn = checkIn, checkOut = null
        )
        val ticket = card.tickets.firstOrNull { usable(it, at, fare) }
        when {
            result == "Free" -> ride.status = "Free"
            ticket != null -> {
                if (ticket.activatedAt == null) activate(ticket, at)
                when (ticket.accounting) {
                    "Trip" -> ticket.tripsLeft = (ticket.tripsLeft ?: 0) - 1
                    "Money" -> ticket.sumLeft = (ticket.sumLeft ?: 0) - fare
                }
                ride.status = "PrePayed"
                ride.charged = if (ticket.accounting == "Money") fare else 0
                ride.productId = ticket.id
                ride.productName = ticket.name
            }
            result == "Payed" -> {
                val program = transferProgram(card, at)
                if (program != null) {
                    ride.dbsProgramId = program.long("id")
                    ride.dbsProgram = program.str("name")
                    ride.charged = 0
                    val previous = previousPaidRide(card, at)!!
                    previous.aggregationId = previous.aggregationId ?: nextId()
                    ride.aggregationId = previous.aggregationId
                } else {
                    ride.charged = fare
                }
                ride.status = "Payed"
                ride.paidAt = at
            }
            result == "Denied" -> notify(account, "Карта в стоп-листе", "Не удалось оплатить поездку ${money(fare)}. Оплатите задолженность, чтобы разблокировать карту.", "StopList")
            result == "CheckSolvency" -> notify(account, "Проверьте карту", "Подтвердите платёжеспособность карты, чтобы продолжить поездки.", "SolvencyCheck")
        }
        card.rides += ride
        card.rides.sortByDescending { it.time }
        return ride
    }

    private fun usable(ticket: PrepaidTicket, at: Instant, fare: Long): Boolean {
        ticket.expiresAt?.let { if (!at.isBefore(it)) return false }
        val activated = ticket.activatedAt
        if (activated == null && ticket.activationType != "Trip" && ticket.activationType != "Sale") return false
        if (activated != null && at.isBefore(activated)) return false
        return when (ticket.accounting) {
            "Trip" -> (ticket.tripsLeft ?: 0) > 0
            "Money" -> (ticket.sumLeft ?: 0) >= fare
            else -> true
        }
    }

    fun activate(ticket: PrepaidTicket, at: Instant) {
        ticket.activatedAt = at
        ticket.expiresAt = period(at, ticket.periodType, ticket.periodQnt)
    }

    fun period(from: Instant, periodType: String, quantity: Int): Instant {
        val start = ZonedDateTime.ofInstant(from, Times.zone)
        return when (periodType) {
            "Minute" -> start.plusMinutes(quantity.toLong())
            "Hour" -> start.plusHours(quantity.toLong())
            "Day" -> start.plusDays(quantity.toLong())
            "Month" -> start.plusMonths(quantity.toLong())
            "Quarter" -> start.plusMonths(3L * quantity)
            "Year" -> start.plusYears(quantity.toLong())
            else -> start.plusDays(quantity.toLong())
        }.toInstant()
    }

    /** The transfer discount a paid tap gets: a paid ride on the same card within the program's window. */
    private fun transferProgram(card: RideCard, at: Instant): J? {
        if (card !is BankCard) return null
        val program = seed.discountPrograms.firstOrNull { it.long("municipalityId") == card.municipalityId } ?: return null
        val window = program.long("windowMinutes") ?: return null
        val previous = previousPaidRide(card, at) ?: return null
        if (previous.dbsProgramId != null) return null
        if (Duration.between(previous.time, at).toMinutes() >= window) return null
        return program.takeIf { residualTransfers(card, it, at) > 0 }
    }

    /** The card's last paid ride before the moment (its rides are kept newest first). */
    private fun previousPaidRide(card: RideCard, at: Instant): Ride? = card.rides.firstOrNull { it.status == "Payed" && it.time.isBefore(at) }

    fun residualTransfers(card: RideCard, program: J, at: Instant): Long {
        val monthStart = ZonedDateTime.ofInstant(at, Times.zone).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).toInstant()
        val used = card.rides.count { it.dbsProgramId == program.long("id") && !it.time.isBefore(monthStart) }
        return (program.long("monthlyTrips") ?: 0) - used
    }

    companion object {
        val PAYMENT_TYPES = setOf("Spek", "Vtb", "Sbp", "SbpSubscription", "GazpromPay")
        val CARD_PAYMENT_TYPES = setOf("Spek", "Vtb", "SbpSubscription")
        /** How long an access token and a refresh token are good for. */
        const val ACCESS_TOKEN_SECONDS = 3600L
        const val REFRESH_TOKEN_SECONDS = 30L * 24 * 3600

        const val OTP_COOLDOWN_SECONDS = 30L
        const val OTP_LIFETIME_MINUTES = 10L
        const val OTP_MAX_ATTEMPTS = 5
        const val AWAIT_RETRY_COUNT = 5
        const val AWAIT_RETRY_SECONDS = 2

        fun money(kopecks: Long): String = "${rub(kopecks).stripTrailingZeros().toPlainString()} ₽"
    }
}
