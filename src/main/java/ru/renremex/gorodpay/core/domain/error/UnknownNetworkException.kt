/*
 * Plain Exception whose optional message and cause are overridden as data-class properties.
 */
package ru.renremex.gorodpay.core.domain.error

data class UnknownNetworkException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
