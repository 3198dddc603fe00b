/*
 * Stand-in for the sign-in service of the SDK ru.ralveto.sdk (the real one is not rebuilt here):
 * an HTTP server on the JDK's com.sun.net.httpserver that routes the SDK's paths to
 * GidServerState and writes its replies. It listens on the loopback address; port 0 takes a free
 * port, and baseUrl names the address it got, for the SDK's config. main starts it for runs
 * (port from the first argument, 8095 by default) and keeps it until the process ends.
 */
package ru.renremex.gorodpay.stubs.gidserver

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class GidServer(private val port: Int = 0) : Closeable {

    private val state = GidServerState()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val baseUrl: String
        get() {
            val address = checkNotNull(server) { "GidServer is not started" }.address
            return "http://${address.address.hostAddress}:${address.port}"
        }

    fun start(): GidServer {
        val pool = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "gid-server").apply { isDaemon = true }
        }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange -> handle(exchange) }
            executor = pool
            start()
        }
        executor = pool
        return this
    }

    override fun close() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(read(exchange))
        } catch (error: ApiError) {
            Reply.error(error)
        } catch (error: Exception) {
            Reply.error(ApiError(500, "server_error", error.toString()))
        }
        exchange.use {
            reply.headers.forEach { (name, value) -> it.responseHeaders.add(name, value) }
            it.responseHeaders.add("Content-Type", reply.contentType)
            val bytes = reply.body.toByteArray(Charsets.UTF_8)
            it.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) it.responseBody.write(bytes)
        }
    }

    private fun route(request: Request): Reply = when (request.method to request.path) {
        "POST" to "$SDK_API/actions/check_phone" -> Reply.json(state.checkPhone(request.query["phone"]))
        "POST" to "$SDK_API/actions/send_otp_password" -> Reply.json(state.sendLoginOtp(request.params))
        "POST" to "$SDK_API/accounts/register" -> Reply.json(state.register(request.params))
        "POST" to "$SDK_API/users/score" -> Reply.json(state.score(request.bearer(), request.params))
        "POST" to "/oauth2/token" -> Reply.json(state.exchangeCode(request.params, request.device(), checkState = false))
        "GET" to "/api/v1/userinfo" -> Reply.json(state.userInfo(request.bearer()))
        "GET" to "/oauth2/auth" -> state.authorize(request.query)
        "GET" to "/oauth2/sessions/logout" -> state.logout(request.query)
        "POST" to "$BACKEND_API/oauth2_code" -> Reply.json(state.exchangeCode(request.params, request.device(), checkState = true))
        "POST" to "$BACKEND_API/auth_code" -> Reply.json(state.exchangeCode(request.params, request.device(), checkState = true))
        "POST" to "$BACKEND_API/revoke" -> Reply.json(state.revoke(request.params))
        else -> throw ApiError(404, "not_found", "${request.method} ${request.path}")
    }

    private fun read(exchange: HttpExchange): Request {
        val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val params = when {
            body.isBlank() -> emptyMap()
            contentType.startsWith("application/json") ->
                JsonParser.parseString(body).asJsonObject.entrySet().associate { (key, value) ->
                    key to if (value.isJsonNull) "" else value.asString
                }
            else -> decode(body)
        }
        return Request(
            method = exchange.requestMethod,
            path = exchange.requestURI.rawPath.trimEnd('/'),
            query = decode(exchange.requestURI.rawQuery ?: ""),
            headers = exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.first() },
            params = params
        )
    }

    /**
     * Decodes "a=1&b=2" text, as a query or a form body.
     */
    private fun decode(text: String): Map<String, String> =
        text.split('&')
            .filter { it.isNotEmpty() }
            .associate {
                val name = it.substringBefore('=')
                val value = it.substringAfter('=', "")
                URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }

    companion object {
        private const val SDK_API = "/api/v0.3/sdk"
        private const val BACKEND_API = "/api/v1/gid"
        private const val DEFAULT_PORT = 8095

        @JvmStatic
        fun main(args: Array<String>) {
            val server = GidServer(args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("gid-server: listening at ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

/**
 * One request as the routes read it: params are the JSON or form body, headers have lower-case
 * names.
 */
internal class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val params: Map<String, String>
) {

    /**
     * The token of an "Authorization: Bearer <token>" header, the type matched in any case.
     */
    fun bearer(): String {
        val header = headers["authorization"] ?: throw ApiError(401, "invalid_token", "no Authorization header")
        val parts = header.trim().split(' ', limit = 2)
        if (parts.size != 2 || !parts[0].equals("bearer", ignoreCase = true)) {
            throw ApiError(401, "invalid_token", "not a bearer token")
        }
        return parts[1].trim()
    }

    fun device(): Device = Device(
        id = params["device_id"] ?: headers["x-gid-device-id"] ?: "",
        type = headers["x-gid-device-type"] ?: ""
    )
}

internal data class Device(val id: String, val type: String)

internal class ApiError(val status: Int, val code: String, message: String) : Exception(message)

internal class Reply(
    val status: Int,
    val contentType: String,
    val body: String,
    val headers: Map<String, String> = emptyMap()
) {
    companion object {
        fun json(body: com.google.gson.JsonObject, status: Int = 200) =
            Reply(status, "application/json; charset=utf-8", body.toString())

        fun html(body: String) = Reply(200, "text/html; charset=utf-8", body)

        fun redirect(location: String) = Reply(302, "text/plain; charset=utf-8", "", mapOf("Location" to location))

        fun error(error: ApiError) = json(
            com.google.gson.JsonObject().apply {
                addProperty("error", error.code)
                addProperty("error_description", error.message)
            },
            error.status
        )
    }
}
