/*
 * Shared timeout, in seconds, for the unauthenticated client.
 */
package ru.renremex.gorodpay.data

internal const val OKHTTP_TIMEOUT_IN_SECONDS = 30L
