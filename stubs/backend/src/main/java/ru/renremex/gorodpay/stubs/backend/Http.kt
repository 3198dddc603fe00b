/*
 * Stand-in backend: the HTTP plumbing over the JDK's HttpServer. Router keeps the declared routes
 * ("GET mobile/Ticket/GetRideInfo/{cardId}/{ticketNumber}") and matches a request path segment by
 * segment, ignoring case and a trailing slash. Call gives a handler the path values, the query
 * (repeated keys kept in order), the headers and the body read as JSON, as a form or as multipart
 * parts. A handler returns a value to be written as JSON, Unit for an empty 200, or a Reply for
 * bytes, HTML or another status; it throws ApiError to answer with an error status and body in the
 * shapes the app's error mapper reads.
 */
package ru.renremex.gorodpay.stubs.backend

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.TreeMap

internal class ApiError(val status: Int, val body: Any? = null) : RuntimeException("HTTP $status")

/** A business error the app maps by its type name (BusinessException.type). */
internal fun business(type: String, message: String? = null): ApiError =
    ApiError(400, obj("type" to type, "message" to message))

internal fun notFound(what: String): ApiError = ApiError(404, obj("error" to "$what not found"))

internal sealed class Reply {
    class Json(val value: Any?, val status: Int = 200) : Reply()
    class Bytes(val bytes: ByteArray, val contentType: String, val status: Int = 200) : Reply()
    class Empty(val status: Int = 200) : Reply()
}

internal class Call(
    val exchange: HttpExchange,
    val server: BackendServer,
    private val pathValues: Map<String, String>
) {
    val method: String = exchange.requestMethod.uppercase()

    val query: Map<String, List<String>> = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER).apply {
        exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val index = pair.indexOf('=')
            val key = decode(if (index < 0) pair else pair.substring(0, index))
            val value = if (index < 0) "" else decode(pair.substring(index + 1))
            getOrPut(key) { mutableListOf() }.add(value)
        }
    }

    fun path(name: String): String = pathValues[name] ?: throw ApiError(400)

    fun q(name: String): String? = query[name]?.firstOrNull()

    fun qAll(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }

    fun qInt(name: String): Int? = q(name)?.trim()?.toIntOrNull()

    fun qLong(name: String): Long? = q(name)?.trim()?.toLongOrNull()

    fun qBool(name: String): Boolean? = q(name)?.trim()?.toBooleanStrictOrNull()

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The bearer token of the Authorization header, if any. */
    val bearer: String?
        get() = header("Authorization")?.trim()?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
            ?.substring(7)?.trim()?.takeIf { it.isNotEmpty() }

    val body: ByteArray by lazy { exchange.requestBody.readBytes() }

    val text: String by lazy { String(body, StandardCharsets.UTF_8) }

    fun json(): Any? = try {
        Json.parse(text)
    } catch (e: Exception) {
        throw ApiError(400, obj("error" to "invalid JSON"))
    }

    fun jobj(): J = J.of(json())

    fun jlist(): List<Any?> = (json() as? List<*>)?.toList().orEmpty()

    fun form(): Map<String, String> = text.split('&').filter { it.contains('=') }.associate { pair ->
        val index = pair.indexOf('=')
        decode(pair.substring(0, index)) to decode(pair.substring(index + 1))
    }

    /** The text parts of a multipart/form-data body by their names. */
    fun parts(): Map<String, String> {
        val type = header("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"', ' ').takeIf { it.isNotEmpty() }
            ?: return emptyMap()
        val result = LinkedHashMap<String, String>()
        text.split("--$boundary").forEach { section ->
            val headEnd = section.indexOf("\r\n\r\n")
            if (headEnd < 0) return@forEach
            val head = section.substring(0, headEnd)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            result[name] = section.substring(headEnd + 4).removeSuffix("\r\n")
        }
        return result
    }

    companion object {
        fun decode(value: String): String = URLDecoder.decode(value, StandardCharsets.UTF_8)
    }
}

internal class Router {

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()

    /** Every declared route as "METHOD path", in the order they were added. */
    val declared: List<String> get() = routes.map { "${it.method} ${it.segments.joinToString("/")}" }

    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(method.uppercase(), split(path), handler)
    }

    fun get(path: String, handler: (Call) -> Any?) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Any?) = route("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Any?) = route("DELETE", path, handler)

    /** The handler and path values for a request, or null; a known path with another method gives 405. */
    fun find(method: String, rawPath: String): Pair<(Call) -> Any?, Map<String, String>>? {
        val segments = split(rawPath).map { Call.decode(it) }
        var pathKnown = false
        for (route in routes) {
            val values = match(route.segments, segments) ?: continue
            if (route.method == method) return route.handler to values
            pathKnown = true
        }
        if (pathKnown) throw ApiError(405)
        return null
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val values = HashMap<String, String>()
        pattern.forEachIndexed { i, part ->
            if (part.startsWith("{") && part.endsWith("}")) {
                values[part.substring(1, part.length - 1)] = segments[i]
            } else if (!part.equals(segments[i], ignoreCase = true)) {
                return null
            }
        }
        return values
    }

    private fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
}

internal fun HttpExchange.send(reply: Reply) {
    when (reply) {
        is Reply.Empty -> {
            sendResponseHeaders(reply.status, -1)
        }
        is Reply.Json -> {
            val bytes = Json.write(reply.value).toByteArray(StandardCharsets.UTF_8)
            responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            sendResponseHeaders(reply.status, bytes.size.toLong())
            responseBody.write(bytes)
        }
        is Reply.Bytes -> {
            responseHeaders.set("Content-Type", reply.contentType)
            sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
            if (reply.bytes.isNotEmpty()) responseBody.write(reply.bytes)
        }
    }
    close()
}

internal fun html(title: String, body: String): Reply.Bytes {
    val page = ByteArrayOutputStream().apply {
        write(
            ("<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<title>${escape(title)}</title></head><body style=\"font-family:sans-serif;margin:24px\">" +
                "<h2>${escape(title)}</h2>$body</body></html>").toByteArray(StandardCharsets.UTF_8)
        )
    }.toByteArray()
    return Reply.Bytes(page, "text/html; charset=utf-8")
}

internal fun escape(text: String): String =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
