/*
 * The headers the app's clients send: clients built by NetUtils.provideOkHttp with the library's
 * interceptors, as HttpDIModule builds them, call a MockWebServer that records what arrives.
 */
package com.dravotra.netutils.okhttp

import com.dravotra.netutils.NetUtils
import java.io.File
import java.nio.file.Files
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class InterceptorsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()
    private lateinit var cacheDir: File

    @Before
    fun setUp() {
        server.start()
        // A new temporary cache directory for each test keeps responses cached by one test away
        // from the others.
        cacheDir = Files.createTempDirectory("netutils-cache").toFile()
    }

    @After
    fun tearDown() {
        server.shutdown()
        cacheDir.deleteRecursively()
    }

    /**
     * Clients are built through NetUtils.provideOkHttp, with the test's interceptors added by the
     * configure lambda.
     */
    private fun client(configure: (OkHttpClient.Builder) -> Unit): OkHttpClient =
        NetUtils.provideOkHttp(configure, cacheDir)

    /**
     * One response is enqueued per call; takeRequest returns the request as the server received
     * it, after every interceptor has run.
     */
    private fun call(client: OkHttpClient, request: Request = Request.Builder().url(server.url("/cards")).build()): RecordedRequest {
        server.enqueue(MockResponse().setBody("{}"))
        client.newCall(request).execute().use { assertEquals(200, it.code) }
        return server.takeRequest()
    }

    @Test
    fun authenticatedClientSendsTokenVersionAndPlatform() {
        // The lambda captures this var, so changing it later changes what the interceptor reads.
        var token: String? = "abc"
        val client = client {
            it.addInterceptor(AuthInterceptor { token })
            // The version alone becomes the whole User-Agent; the assertion below expects exact
            // equality with "2.14.0".
            it.addInterceptor(UserAgentInterceptor { "2.14.0" })
            it.addInterceptor(PlatformInterceptor { "Android" })
        }

        val first = call(client)
        assertEquals("Bearer abc", first.getHeader("Authorization"))
        assertEquals("2.14.0", first.getHeader("User-Agent"))
        assertEquals("Android", first.getHeader("Platform"))

        // a refreshed token is read on the next request, not fixed when the client was built
        token = "def"
        assertEquals("Bearer def", call(client).getHeader("Authorization"))
    }

    @Test
    fun withoutTokenNoAuthorizationHeaderIsSent() {
        // A null token sends no Authorization header at all, rather than one with an empty or
        // "null" value.
        val client = client { it.addInterceptor(AuthInterceptor { null }) }

        assertNull(call(client).getHeader("Authorization"))
    }

    @Test
    fun requestsOwnAuthorizationHeaderIsKept() {
        val client = client { it.addInterceptor(AuthInterceptor { "stored" }) }
        val request = Request.Builder()
            .url(server.url("/profile/Register/SendPreRegisterData"))
            .header("Authorization", "Bearer registration")
            .build()

        val recorded = call(client, request)
        // A single value shows the interceptor neither replaced the request's own header nor added
        // a second one.
        assertEquals(listOf("Bearer registration"), recorded.headers.values("Authorization"))
    }

    @Test
    fun withoutVersionOkHttpsOwnAgentStays() {
        val client = client { it.addInterceptor(UserAgentInterceptor { null }) }

        // With no version, OkHttp's own agent, which it adds when the header is absent, is left in
        // place.
        assertTrue(call(client).getHeader("User-Agent")!!.startsWith("okhttp/"))
    }

    @Test
    fun taxiClientSendsApiKeyHeader() {
        val client = client { it.addInterceptor(YandexTaxiApiKeyInterceptor { "taxi-key" }) }

        val recorded = call(client, Request.Builder().url(server.url("/taxi_info?rll=37.6,55.7~37.5,55.8")).build())
        // This client has no AuthInterceptor, so only the key header is added.
        assertEquals("taxi-key", recorded.getHeader("YaTaxi-Api-Key"))
        assertNull(recorded.getHeader("Authorization"))
    }

    @Test
    fun clientsOverOneCacheDirShareTheCache() {
        // Both clients share one cache directory; the second differs only by an interceptor.
        val first = client {}
        val second = client { it.addInterceptor(PlatformInterceptor { "Android" }) }
        // Only one response is queued, with a 60-second max-age that makes it cacheable.
        server.enqueue(MockResponse().setBody("stops").setHeader("Cache-Control", "max-age=60"))

        val url = server.url("/stops")
        first.newCall(Request.Builder().url(url).build()).execute().use { assertEquals("stops", it.body!!.string()) }
        // the second client answers from the response the first one stored, without the server
        second.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals("stops", it.body!!.string())
            // A null networkResponse means the response came wholly from the cache.
            assertNull(it.networkResponse)
        }
        // One recorded request confirms that the second client never reached the server.
        assertEquals(1, server.requestCount)
    }
}
