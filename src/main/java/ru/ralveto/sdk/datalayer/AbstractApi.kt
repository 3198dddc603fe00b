/*
 * Shared HTTP plumbing of the SDK's APIs over HttpURLConnection. A subclass names its base URL;
 * createConnection joins it with a path and URL-encoded query params, picks GET or POST and adds
 * the device headers (device id and device type) every call carries. post writes a body of a
 * given content type, checkResponse turns any non-2xx reply into an IOException carrying the code
 * and the error body, and downloadBody reads a reply as UTF-8 text.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.objects.GidConfig

abstract class AbstractApi {

    protected val config: GidConfig by GidServiceLocator.inject()
    protected val context: Context by GidServiceLocator.inject()
    internal val factory: GidObjectFactory by GidServiceLocator.inject()
    private val deviceStorage: GidStorage by GidServiceLocator.inject()

    abstract fun baseUrl(): String

    /**
     * Params go to the query string, so a POST made here without post() sends an empty body.
     */
    @Throws(IOException::class)
    protected fun createConnection(
        path: String,
        params: Map<String, String> = emptyMap(),
        useGet: Boolean = false
    ): HttpURLConnection {
        val query = params.entries.joinToString("&") {
            "${URLEncoder.encode(it.key, UTF_8)}=${URLEncoder.encode(it.value, UTF_8)}"
        }
        val url = baseUrl().trimEnd('/') + path + if (query.isEmpty()) "" else "?$query"
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.requestMethod = if (useGet) "GET" else "POST"
        conn.connectTimeout = TIMEOUT_MILLIS
        conn.readTimeout = TIMEOUT_MILLIS
        conn.useCaches = false
        conn.setRequestProperty(HEADER_ACCEPT, APPLICATION_JSON)
        conn.setRequestProperty(GidApi.X_GID_DEVICE_ID, deviceStorage.deviceId())
        conn.setRequestProperty(GidApi.X_GID_DEVICE_TYPE, config.deviceType)
        return conn
    }

    protected fun addHeaders(conn: HttpURLConnection, headers: Map<String, String>) {
        headers.forEach { (name, value) -> conn.setRequestProperty(name, value) }
    }

    @Throws(IOException::class)
    protected fun HttpURLConnection.post(contentType: String, body: String) {
        doOutput = true
        setRequestProperty(HEADER_CONTENT_TYPE, contentType)
        outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
    }

    @Throws(IOException::class)
    protected fun checkResponse(conn: HttpURLConnection) {
        val code = conn.responseCode
        if (code !in 200..299) {
            val error = conn.errorStream?.downloadBody() ?: ""
            throw IOException("HTTP $code ${conn.url.path}: $error")
        }
    }

    @Throws(IOException::class)
    protected fun InputStream.downloadBody(): String =
        use { it.bufferedReader(Charsets.UTF_8).readText() }

    companion object {
        protected const val APPLICATION_JSON = "application/json; charset=utf-8"
        protected const val APPLICATION_FORM = "application/x-www-form-urlencoded"
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val UTF_8 = "UTF-8"
        private const val TIMEOUT_MILLIS = 30_000
    }
}
