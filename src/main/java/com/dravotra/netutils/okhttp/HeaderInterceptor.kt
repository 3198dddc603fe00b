/*
 * Base of the interceptors that put one header with a value from a provider on every request.
 */
package com.dravotra.netutils.okhttp

import okhttp3.Interceptor
import okhttp3.Response

abstract class HeaderInterceptor(
    private val name: String,
    private val valueProvider: () -> String?
) : Interceptor {

    /**
     * The value is read on every request and replaces a header of the same name; a null or blank
     * value leaves the request as it is.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val value = valueProvider.invoke()
        if (value.isNullOrBlank()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .header(name, value)
                .build()
        )
    }
}
