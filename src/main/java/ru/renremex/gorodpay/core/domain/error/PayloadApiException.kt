/*
 * Sealed base for API errors that carry a string-to-string data map, which may be null here.
 */
package ru.renremex.gorodpay.core.domain.error

sealed class PayloadApiException(message: String? = null) : ApiException(message) {
    abstract val data: Map<String, String>?
}
