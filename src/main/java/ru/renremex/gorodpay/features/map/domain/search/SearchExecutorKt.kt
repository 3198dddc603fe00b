/*
 * Defines a file-private request timeout constant of 500 milliseconds.
 */
package ru.renremex.gorodpay.features.map.domain.search

private const val DEFAULT_REQUEST_TIMEOUT_MS = 500L
