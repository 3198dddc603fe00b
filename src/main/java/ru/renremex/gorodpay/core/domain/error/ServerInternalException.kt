/*
 * Singleton API error for an internal server failure, with no payload attached.
 */
package ru.renremex.gorodpay.core.domain.error

data object ServerInternalException : ApiException()
