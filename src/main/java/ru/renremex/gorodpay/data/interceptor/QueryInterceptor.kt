/*
 * Appends one query parameter to every outgoing request URL before passing the request down the
 * chain.
 */
package ru.renremex.gorodpay.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class QueryInterceptor(
    private val name: String,
    private val valueProvider: () -> String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The value is fetched on every request, so provider changes apply at once;
        // addQueryParameter appends, so an existing parameter with the same name stays alongside.
        val url = request.url
            .newBuilder()
            .addQueryParameter(name, valueProvider.invoke())
            .build()
        val newRequest = request
            .newBuilder()
            .url(url)
            .build()
        return chain.proceed(newRequest)
    }
}
