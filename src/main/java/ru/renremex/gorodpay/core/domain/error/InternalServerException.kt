/*
 * Typed server error: a nullable data map plus a required type string, with no extra fields.
 */
package ru.renremex.gorodpay.core.domain.error

data class InternalServerException(
    override val data: Map<String, String>? = null,
    override val type: String
) : TypedPayloadApiException()
