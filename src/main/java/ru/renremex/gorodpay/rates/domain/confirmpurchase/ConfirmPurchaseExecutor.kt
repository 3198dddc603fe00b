/*
 * Declares dialog request codes and default values for a request count and delay.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

internal const val PURCHASE_WARNING_REQUEST_CODE = 1
internal const val SBP_PAYMENT_REQUEST_CODE = 2
private const val MILLISECONDS_IN_SECOND = 1000L
private const val DEFAULT_MAX_REQUEST_COUNT = 3
/**
 * Thirty seconds in milliseconds: 30 * 1000 = 30000.
 */
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30L * MILLISECONDS_IN_SECOND
