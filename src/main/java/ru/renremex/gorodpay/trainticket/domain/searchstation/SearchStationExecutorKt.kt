/*
 * Declares a file-private default request timeout of 500 milliseconds.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

private const val DEFAULT_REQUEST_TIMEOUT_MS = 500L
