/*
 * Defines the success request code used by the popup model and private defaults; the delay is 30L
 * * 1000L = 30000 ms.
 */
package ru.renremex.gorodpay.solvencycheck.domain

const val SOLVENCY_PAYMENT_SUCCESS_REQUEST_CODE = 1

private const val MILLISECONDS_IN_SECOND = 1000L
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30L * MILLISECONDS_IN_SECOND
private const val DEFAULT_MAX_REQUEST_COUNT = 3
