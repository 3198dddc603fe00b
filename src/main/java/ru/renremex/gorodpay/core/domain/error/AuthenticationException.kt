/*
 * Singleton API error for failed authentication; it carries no payload and no message.
 */
package ru.renremex.gorodpay.core.domain.error

data object AuthenticationException : ApiException()
