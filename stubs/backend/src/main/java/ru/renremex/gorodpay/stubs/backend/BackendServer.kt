/*
 * Stand-in backend: the server. It binds the JDK's HttpServer to 127.0.0.1 and serves, from one
 * in-memory Store, every path the app's Retrofit services declare under baseUrl, the places
 * catalogue under catalogUrl, the taxi prices under taxiUrl and the bank-app list under nspkUrl.
 * The transport-online hub runs beside it on its own port (HubServer); its negotiate call on the
 * main port redirects the SignalR client there. start(port = 0) runs it in-process for tests and
 * main(port) runs it by hand (default 8090). Requests are served one at a time against the state.
 */
package ru.renremex.gorodpay.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(private val host: String, requestedPort: Int, private val log: Boolean) {

    /** The billing ledger: every invoice is entered here unpaid (see Ledger). */
    val ledger = Ledger()

    /** When this server started: the publication time of the seed's content. */
    val startedAt: Instant = Instant.now()

    internal val seed = Seed.load()
    internal val store = Store(seed, ledger)
    internal val router = Router()

    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "backend-stand-in").apply { isDaemon = true }
    }
    private val http: HttpServer = HttpServer.create(InetSocketAddress(host, requestedPort), 0)
    internal val transit = Transit(seed)
    private val hub = HubServer(host, transit, log)

    val port: Int get() = http.address.port

    /** The app's API base URL (ends with a slash, as Retrofit wants). */
    val baseUrl: String = "http://$host:${http.address.port}/"

    /** The places catalogue's base URL (the app's catalogue Retrofit). */
    val catalogUrl: String = baseUrl + "catalog/"

    /** The taxi-price API's base URL. */
    val taxiUrl: String = baseUrl + "taxi/"

    /** The bank-apps list host's base URL (serves proxyapp/c2bmembers.json). */
    val nspkUrl: String = baseUrl + "nspk/"

    /** The transport-online hub's own address, where negotiate on the main port redirects. */
    val hubUrl: String get() = "http://$host:${hub.port}/transportOnline/hubs/coordinates"

    /** Every route this server answers, as "METHOD path". */
    val routes: List<String> get() = router.declared

    init {
        router.authRoutes()
        router.cardRoutes()
        router.ticketRoutes()
        router.qrRoutes()
        router.trainRoutes()
        router.contentRoutes()
        router.mapRoutes()
        router.post("transportOnline/hubs/coordinates/negotiate") { call ->
            // The SignalR client follows "url" to the hub's own port and negotiates again there.
            obj("url" to hubUrl, "accessToken" to (call.bearer ?: "anonymous"))
        }
        if (log) store.onMessage = { System.err.println("${it.channel} to ${it.to}: ${it.text}") }
        http.executor = executor
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        hub.start()
    }

    fun stop() {
        hub.stop()
        http.stop(0)
        executor.shutdownNow()
    }

    /** The SMS and e-mail messages sent so far (one-time codes, e-mail confirmations), oldest first. */
    fun outbox(): List<OutboxMessage> = synchronized(store) { store.outbox.toList() }

    /** The last one-time code sent to a phone (digits with the leading 7) or an e-mail address. */
    fun lastCode(to: String): String? = synchronized(store) {
        store.outbox.lastOrNull { it.code != null && it.to == to }?.code
    }

    /** The push tokens registered for an account (its phone, digits with the leading 7), oldest first. */
    fun pushTokens(phone: String): List<String> = synchronized(store) {
        store.accounts[phone]?.pushTokens?.toList().orEmpty()
    }

    /**
     * A validator tap with a registered card, as the transport system would report it: the card is
     * found by its id, its full number or (bank cards) the last four digits. result is the bank's
     * answer for a card without a covering ticket: "Payed", "Denied" or "CheckSolvency". Returns
     * the ride id, or null when no account holds such a card.
     */
    @JvmOverloads
    fun tap(
        card: String,
        fareKopecks: Long,
        transport: String = "Bus",
        routeNumber: String = "1",
        routeName: String = "Маршрут $routeNumber",
        result: String = "Payed",
        at: Instant = Instant.now()
    ): Long? = synchronized(store) {
        store.settle()
        for (account in store.accounts.values) {
            val target = store.rideCards(account).firstOrNull { rideCard ->
                rideCard.id == card || when (rideCard) {
                    is BankCard -> rideCard.pan == card || (card.length == 4 && rideCard.pan.endsWith(card))
                    is LocalCard -> rideCard.number == card
                    else -> false
                }
            }
            if (target != null) {
                return@synchronized store.tap(account, target, transport, routeNumber, routeName, fareKopecks, result, "T-${store.nextId()}", null, at).id
            }
            account.transportCards.firstOrNull { it.id == card || it.number == card }?.let { transportCard ->
                writePending(transportCard, fareKopecks)
                return@synchronized store.nextId()
            }
        }
        null
    }

    /** A tap with a transport card writes its paid top-ups and then takes the fare from the card. */
    private fun writePending(card: TransportCard, fare: Long) {
        card.writtenKopecks += card.pendingKopecks
        card.pendingKopecks = 0
        card.refills.filter { it.status == "BankPr" }.forEach { it.status = "Finished"; it.writtenAt = Instant.now() }
        card.writtenKopecks = maxOf(0, card.writtenKopecks - fare)
    }

    /** While set, every request is answered 503, as by a server down for maintenance. */
    @Volatile
    var isDown = false

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val reply = if (isDown) Reply.Empty(503) else try {
            synchronized(store) {
                store.settle()
                staticReply(exchange, path) ?: run {
                    val (handler, values) = router.find(exchange.requestMethod.uppercase(), path)
                        ?: throw ApiError(404, obj("error" to "no such path: $path"))
                    toReply(handler(Call(exchange, this, values)))
                }
            }
        } catch (e: ApiError) {
            if (e.body != null) Reply.Json(e.body, e.status) else Reply.Empty(e.status)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply.Json(obj("type" to "InternalServerException", "error" to e.toString()), 500)
        }
        if (log) {
            val status = when (reply) {
                is Reply.Json -> reply.status
                is Reply.Bytes -> reply.status
                is Reply.Empty -> reply.status
            }
            System.err.println("${exchange.requestMethod} /$path${exchange.requestURI.rawQuery?.let { "?$it" } ?: ""} -> $status")
        }
        try {
            exchange.send(reply)
        } catch (e: Exception) {
            exchange.close()
        }
    }

    private fun toReply(value: Any?): Reply = when (value) {
        is Reply -> value
        null, Unit -> Reply.Empty()
        else -> Reply.Json(value)
    }

    /** Pictures the app builds addresses for: static/<name> and the resizing proxy rx/.../plain/<url>. */
    private fun staticReply(exchange: HttpExchange, path: String): Reply? {
        if (exchange.requestMethod != "GET") return null
        return when {
            path.startsWith("static/") -> Images.staticFile(path.removePrefix("static/"))
            path.startsWith("catalog/static/") -> Images.staticFile(path.removePrefix("catalog/static/"))
            path.startsWith("nspk/static/") -> Images.staticFile(path.removePrefix("nspk/static/"))
            path.startsWith("rx/") -> {
                val parts = path.split('/')
                val width = parts.getOrNull(3)?.toIntOrNull() ?: 100
                val height = parts.getOrNull(4)?.toIntOrNull() ?: 100
                Reply.Bytes(Images.picture(path.substringAfter("/plain/"), width, height), "image/png")
            }
            else -> null
        }
    }

    companion object {
        /** Starts a server on 127.0.0.1; port 0 picks a free one (see baseUrl). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, host: String = "127.0.0.1", log: Boolean = false): BackendServer =
            BackendServer(host, port, log)
    }
}

/** Runs the stand-in by hand: `main [port]` (default 8090), bound to 127.0.0.1, until killed. */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 8090
    val server = BackendServer.start(port, log = true)
    println("Stand-in backend at ${server.baseUrl}")
    println("  places catalogue ${server.catalogUrl}")
    println("  taxi prices      ${server.taxiUrl}")
    println("  bank-apps list   ${server.nspkUrl}")
    println("  transport hub    ${server.hubUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}

internal fun Call.user(): Account = server.store.accountOf(bearer) ?: throw ApiError(401)

internal fun Call.userOrNull(): Account? = server.store.accountOf(bearer)

/** The address the caller reached this server by, for links it will open (ends with a slash). */
internal val Call.base: String
    get() = header("Host")?.let { "http://$it/" } ?: server.baseUrl

internal val Call.store: Store get() = server.store

internal val Call.seed: Seed get() = server.seed
