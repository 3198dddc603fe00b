/*
 * Copies this throwable's message and cause into a new UnknownNetworkException, which is visible
 * only inside this module.
 */
package ru.renremex.gorodpay.core.domain.error

internal fun Throwable.toUnknownNetworkException() = UnknownNetworkException(message, cause)
