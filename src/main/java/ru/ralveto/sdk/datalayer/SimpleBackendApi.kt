/*
 * Default IBackendApi: posts the params as JSON to the config's backendBaseUrl and reads the token
 * replies through the object factory. The three paths are fixed here.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Each of the three calls goes through postJson. postJson opens a POST with no query string,
 * writes the params as the JSON body, throws on a non-2xx reply and returns the reply text.
 * oauth2Code and authCode turn that text into an OpenAuthToken, while revoke drops it.
 */
open class SimpleBackendApi : AbstractApi(), IBackendApi {

    override fun baseUrl(): String {
        return config.backendBaseUrl
    }

    @Throws(IOException::class, JSONException::class)
    override fun oauth2Code(params: Map<String, String>): OpenAuthToken =
        factory.createOpenAuthToken(postJson(REQUEST_OAUTH2_CODE, params))

    @Throws(IOException::class, JSONException::class)
    override fun authCode(params: Map<String, String>): OpenAuthToken =
        factory.createOpenAuthToken(postJson(REQUEST_AUTH_CODE, params))

    @Throws(IOException::class)
    override fun revoke(params: Map<String, String>) {
        // The reply body is read and discarded, but a non-2xx answer still throws from
        // checkResponse.
        postJson(REQUEST_REVOKE, params)
    }

    private fun postJson(path: String, params: Map<String, String>): String {
        val conn = createConnection(path)
        // The body has to be written before checkResponse, because reading the response code sends
        // the request.
        conn.post(APPLICATION_JSON, factory.toJsonString(params))
        checkResponse(conn)
        return conn.inputStream.downloadBody()
    }

    companion object {
        protected const val REQUEST_OAUTH2_CODE = "/api/v1/gid/oauth2_code"
        protected const val REQUEST_AUTH_CODE = "/api/v1/gid/auth_code"
        protected const val REQUEST_REVOKE = "/api/v1/gid/revoke"
    }
}
