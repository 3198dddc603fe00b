/*
 * Rewrites 204 and 205 responses coming back down the chain into 200 OK and leaves every other
 * status untouched. It reads the body's declared length and the code list from the shared helper
 * file to pick one of three branches.
 */
package ru.renremex.gorodpay.data.interceptor

import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns responses with [204, 205] status codes into `200 OK` ones.
 *
 * Adds an empty body when the body length is unknown (`-1`),
 * otherwise keeps the original body.
 */
object EmptyBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A missing body counts as unknown length (-1), so it lands in the branch that attaches a
        // fresh empty body.
        val contentLength = response.body?.contentLength() ?: UNKNOWN_LENGTH
        val haveEmptyBodyResponseCode = emptyBodyHttpCodes.contains(response.code)

        return when {
            contentLength < 0 && haveEmptyBodyResponseCode -> {
                response.newBuilder()
                    .code(HttpURLConnection.HTTP_OK)
                    .body(emptyResponseBody)
                    .build()
            }
            // A known length, including 0, keeps the original body and only changes the code; for
            // example, a 204 with length 0 becomes a 200 with that same body.
            contentLength >= 0 && haveEmptyBodyResponseCode -> {
                response.newBuilder()
                    .code(HttpURLConnection.HTTP_OK)
                    .build()
            }
            else -> response
        }
    }
}
