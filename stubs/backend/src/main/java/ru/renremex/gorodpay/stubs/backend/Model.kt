/*
 * Stand-in backend: what the server remembers. An Account is one phone number with its password,
 * settings and everything it registered (bank, transport and school cards, favourites, recent
 * searches, notifications, train and QR tickets). Rides are validator taps on a card, kept with
 * how they were paid; an Invoice is a payment asked of the user, whose paid state lives in the
 * Ledger and whose effect (a top-up, a ticket) runs once when it is settled. Money is in kopecks.
 */
package ru.renremex.gorodpay.stubs.backend

import java.time.Instant
import java.time.LocalDateTime

internal class Account(val id: String, val phone: String) {
    var password: String? = null
    /** Wrong passwords in a row, and the end of the sign-in cooldown they led to. */
    var failedLogins = 0
    var loginBlockedUntil: Instant? = null
    var email: String? = null
    var emailConfirmed: Instant? = null
    var emailToken: String? = null
    var municipalityId: Long? = null
    var firstName: String? = null
    var lastName: String? = null
    var pushEnabled: Boolean? = true
    var adAgree: Boolean? = null
    var pdnAgree: Boolean? = null
    var termsAgree: Boolean? = null
    var partnershipToken: String? = null
    var qrVirtualCard: QrVirtualCard? = null

    val bankCards = mutableListOf<BankCard>()
    val transportCards = mutableListOf<TransportCard>()
    val localCards = mutableListOf<LocalCard>()
    val paymentMethods = mutableListOf<PaymentMethod>()
    val favorites = mutableListOf<MutableMap<String, Any?>>()
    val recentSearches = mutableListOf<MutableMap<String, Any?>>()
    val notifications = mutableListOf<Notification>()
    val pushTokens = linkedSetOf<String>()
    val recentStations = mutableListOf<String>()
    val favoriteRoutes = mutableListOf<FavoriteRoute>()
    val trainOrders = mutableListOf<TrainOrder>()
    val qrTickets = mutableListOf<QrTicket>()

    /** The next free place at the end of the dashboard, shared by every kind of card. */
    fun nextSortOrder(): Int =
        (bankCards.map { it.sortOrder } + transportCards.map { it.sortOrder } + localCards.map { it.sortOrder })
            .maxOrNull()?.plus(1) ?: 0
}

/** A card that rides are tapped with: a bank card, a school card or the QR virtual card. */
internal interface RideCard {
    val id: String
    val rides: MutableList<Ride>
    val tickets: MutableList<PrepaidTicket>
    val municipalityId: Long?
}

internal class BankCard(
    override val id: String,
    val pan: String,
    var name: String,
    var sortOrder: Int,
    val addedAt: Instant,
    override var municipalityId: Long?
) : RideCard {
    override val rides = mutableListOf<Ride>()
    override val tickets = mutableListOf<PrepaidTicket>()

    val masked: String get() = pan.take(6) + "******" + pan.takeLast(4)

    /** The payment system by the first digits of the number, as the app's CardType names it. */
    val paymentSystem: String
        get() = when {
            pan.startsWith("220") -> "Mir"
            pan.startsWith("4") -> "Visa"
            pan.startsWith("5") || pan.startsWith("2") -> "MasterCard"
            pan.startsWith("34") || pan.startsWith("37") -> "AmericanExpress"
            pan.startsWith("62") -> "ChinaUnionPay"
            pan.startsWith("35") -> "JCB"
            pan.startsWith("6") -> "Maestro"
            else -> "Uncertain"
        }
}

internal class LocalCard(
    override val id: String,
    val cardIdTps: Int,
    val number: String,
    val beneficiaryId: String?,
    var name: String?,
    var sortOrder: Int,
    override val municipalityId: Long?
) : RideCard {
    override val rides = mutableListOf<Ride>()
    override val tickets = mutableListOf<PrepaidTicket>()
}

internal class QrVirtualCard(override val id: String, override var municipalityId: Long?) : RideCard {
    override val rides = mutableListOf<Ride>()
    override val tickets = mutableListOf<PrepaidTicket>()
}

internal class Ride(
    val id: Long,
    val transactionId: Long,
    val time: Instant,
    val transport: String,
    val routeNumber: String,
    val routeName: String,
    val fare: Long,
    var charged: Long,
    var status: String,
    val carrier: String,
    val inn: String,
    val terminal: String,
    val checkIn: String?,
    val checkOut: String?
) {
    var productId: Long? = null
    var productName: String? = null
    var dbsProgramId: Long? = null
    var dbsProgram: String? = null
    /** The joined payment's id, only on rides the backend joined (a transfer and the paid ride before it). */
    var aggregationId: Long? = null
    var payInvoiceId: String? = null
    var paidAt: Instant? = null
}

internal class PrepaidTicket(
    val id: Long,
    val typeId: Long,
    val name: String,
    val accounting: String,
    val activationType: String,
    val periodType: String,
    val periodQnt: Int,
    val price: Long,
    val tripsTotal: Int?,
    val sumTotal: Long?,
    val description: String?,
    val purchasedAt: Instant,
    val invoiceId: String,
    val paymentCardMasked: String?
) {
    var tripsLeft: Int? = tripsTotal
    var sumLeft: Long? = sumTotal
    var activatedAt: Instant? = null
    var expiresAt: Instant? = null
}

internal class TransportCard(
    val id: String,
    val number: String,
    val typeId: String,
    val cardType: String,
    var name: String,
    var sortOrder: Int,
    val registrationType: String
) {
    /** Paid top-ups not yet written on the card (the card learns them at a validator or over NFC). */
    var pendingKopecks = 0L

    /** The wallet balance written on the card as far as this server saw it. */
    var writtenKopecks = 0L

    val products = mutableListOf<CardProduct>()
    val refills = mutableListOf<Refill>()

    /** NFC top-ups paid and waiting to be written, in payment order. */
    val unwritten = mutableListOf<Refill>()
}

/** A period or trip ticket written to (or waiting for) a transport card. */
internal class CardProduct(
    val tariffId: String,
    val name: String,
    val ticketType: String?,
    val resourceType: String?,
    val start: Instant,
    val end: Instant?,
    var tripsLeft: Int?,
    val ticketId: String
) {
    var activatedAt: Instant? = null
}

internal class Refill(
    val invoiceId: String,
    val sum: Long,
    val tariffId: String?,
    val tariffName: String,
    val paymentType: String,
    val paymentCardId: String?,
    val created: Instant,
    val sector: Int?
) {
    var status = "Created"
    var paidAt: Instant? = null
    var writtenAt: Instant? = null
}

internal class PaymentMethod(
    val id: String,
    val paymentType: String,
    val cardType: String,
    val maskedPan: String?,
    val name: String?,
    val bankId: String?
)

internal class Notification(
    val id: String,
    val title: String,
    val text: String,
    val pushType: String,
    val sent: Instant,
    val link: String? = null,
    val linkData: String? = null
) {
    var viewed = false
}

internal class FavoriteRoute(val originId: String, val destinationId: String, val routeName: String?)

internal class TrainItem(
    val orderItemId: Int,
    val originId: String,
    val destinationId: String,
    val departure: LocalDateTime,
    val arrival: LocalDateTime,
    val trainNumber: String,
    val subType: String,
    val ticketTypeName: String,
    val wagonType: String,
    val carrier: String,
    val cost: Long,
    val provider: String
)

internal class TrainOrder(
    val invoiceId: String,
    val items: List<TrainItem>,
    val email: String,
    val created: Instant
) {
    val cost: Long get() = items.sumOf { it.cost }
    var paidAt: Instant? = null
}

internal class QrTicket(
    val transactionId: Long,
    val invoiceId: String,
    val time: Instant,
    val routeId: String,
    val routeName: String,
    val carrier: String,
    val vehicle: String,
    val price: Long,
    val ticketType: String,
    val provider: String,
    val ticketId: Long
)

internal class Invoice(
    val id: String,
    val account: Account,
    val purpose: String,
    val amount: Long,
    val paymentType: String,
    val paymentCardId: String?,
    val created: Instant,
    val entry: Ledger.Entry,
    val onPaid: (Instant) -> Unit,
    val onFailed: () -> Unit
) {
    var settled = false
    var paidAt: Instant? = null

    /** The invoice status names the app polls for. */
    val status: String
        get() = when {
            entry.isPaid -> "Finished"
            entry.isFailed -> "PaymentFail"
            else -> "Created"
        }
}

/** A bank card binding waiting for its acquiring page: the number the user typed there, if any. */
internal class Binding(val invoiceId: String, val account: Account) {
    var enteredPan: String? = null
}
