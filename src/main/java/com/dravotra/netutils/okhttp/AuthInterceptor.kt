/*
 * Adds the user's access token to every request as a Bearer Authorization header.
 */
package com.dravotra.netutils.okhttp

import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_AUTHORIZATION = "Authorization"

class AuthInterceptor(
    private val tokenProvider: () -> String?
) : Interceptor {

    /**
     * The token is read on every request, so a refreshed token applies at once. Without a token,
     * or when the request already carries its own Authorization header, the request goes on as
     * it is; for example, token "abc" becomes "Bearer abc".
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenProvider.invoke()
        if (token.isNullOrBlank() || request.header(HEADER_AUTHORIZATION) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(HEADER_AUTHORIZATION, "Bearer $token")
                .build()
        )
    }
}
