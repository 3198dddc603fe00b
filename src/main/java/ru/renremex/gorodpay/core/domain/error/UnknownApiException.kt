/*
 * API error that carries only the HTTP status code and passes null upward.
 */
package ru.renremex.gorodpay.core.domain.error

data class UnknownApiException(
    val httpCode: Int
) : ApiException(null)
