/*
 * Payload API error that overrides data with a string-to-string map of entries.
 */
package ru.renremex.gorodpay.core.domain.error

data class ValidationException(
    override val data : Map<String, String>
) : PayloadApiException(null)
