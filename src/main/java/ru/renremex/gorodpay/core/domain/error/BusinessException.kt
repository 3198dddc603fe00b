/*
 * Typed business error with a nullable data map, a required type string, and two optional text
 * fields.
 */
package ru.renremex.gorodpay.core.domain.error

data class BusinessException(
    override val data: Map<String, String>? = null,
    override val type: String,
    val rzhdErrorMessage: String? = null,
    val cardInfo: String? = null,
) : TypedPayloadApiException()
