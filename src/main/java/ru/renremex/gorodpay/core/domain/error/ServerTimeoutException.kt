/*
 * Singleton for a server timeout; as an object, its stack trace is captured only once.
 */
package ru.renremex.gorodpay.core.domain.error

data object ServerTimeoutException : ApiException()
