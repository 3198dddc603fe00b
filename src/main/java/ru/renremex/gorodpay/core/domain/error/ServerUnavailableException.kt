/*
 * Singleton API error for an unavailable server; it carries no message and no data.
 */
package ru.renremex.gorodpay.core.domain.error

data object ServerUnavailableException : ApiException()
