/*
 * Points every request at the scheme and host chosen for the stand type stored in the base URL
 * repository. The repository is read on each call, so a stand switch takes effect without
 * rebuilding the client.
 */
package ru.renremex.gorodpay.data.interceptor

import okhttp3.Interceptor
import okhttp3.Response

import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType

class StandSwitcherInterceptor(
    private val baseUrlRepository: BaseUrlRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val baseUrlType = baseUrlRepository.baseUrlType
        // Every stand points to the same address in this build
        val baseUrl = when (baseUrlType) {
            BaseUrlType.StageOld -> "https://api.payments.example/"
            BaseUrlType.Dev -> "https://api.payments.example/"
            else -> "https://api.payments.example/"
        }
        // [scheme, host] of the base url
        val domainUrl = baseUrl.split("://", "/").dropLast(1)

        val oldRequest = chain.request()
        // Only the scheme and host are replaced; the request's path and query stay as they were.
        val url = oldRequest.url.newBuilder()
            .scheme(domainUrl.first())
            .host(domainUrl.last())
            .build()

        val newRequest = oldRequest.newBuilder()
            .url(url)
            .build()
        return chain.proceed(newRequest)
    }
}
