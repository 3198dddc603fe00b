/*
 * Sealed root of the API errors below, so a when over it can be exhaustive.
 */
package ru.renremex.gorodpay.core.domain.error

sealed class ApiException(message: String? = null) : Exception(message)
