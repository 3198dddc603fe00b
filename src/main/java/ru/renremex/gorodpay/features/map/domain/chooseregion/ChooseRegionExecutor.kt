/*
 * Defines a 500 ms default request timeout, private to this file.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

private const val DEFAULT_REQUEST_TIMEOUT_MS = 500L
