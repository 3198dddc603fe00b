/*
 * Sealed base for payload API errors, each exposing an abstract string type.
 */
package ru.renremex.gorodpay.core.domain.error

sealed class TypedPayloadApiException : PayloadApiException(null) {
    abstract val type: String
}
