/*
 * Contract that turns any throwable, with an optional transport card type, into an ErrorMessage.
 */
package ru.renremex.gorodpay.core.domain.error

interface ErrorHandler {
    fun processError(throwable: Throwable, transportCardType: String? = null): ErrorMessage
}
