/*
 * Singleton API error for an overloaded server; as one shared instance it has one stack trace.
 */
package ru.renremex.gorodpay.core.domain.error

data object ServerOverloadException : ApiException()
