/*
 * Server error that carries only a non-null data map and no type string.
 */
package ru.renremex.gorodpay.core.domain.error

data class PlainInternalServerException(
    override val data: Map<String, String>
) : PayloadApiException()
