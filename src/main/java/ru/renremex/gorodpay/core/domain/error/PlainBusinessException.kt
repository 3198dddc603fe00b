/*
 * Business error that carries only a data map, which this subclass requires to be non-null.
 */
package ru.renremex.gorodpay.core.domain.error

data class PlainBusinessException(
    override val data: Map<String, String>
) : PayloadApiException()
