/*
 * Singleton API error for a missing resource; it carries no payload and no message.
 */
package ru.renremex.gorodpay.core.domain.error

data object NotFoundException : ApiException()
