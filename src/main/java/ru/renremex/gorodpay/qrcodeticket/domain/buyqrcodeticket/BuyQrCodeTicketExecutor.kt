/*
 * Holds constants for the ticket purchase flow; the default delay is 30 × 1000 = 30 000 ms between
 * requests.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

private const val MILLISECONDS_IN_SECOND = 1000L
private const val DEFAULT_MAX_REQUEST_COUNT = 3
private const val DEFAULT_DELAY_BETWEEN_REQUEST = MILLISECONDS_IN_SECOND * 30

internal const val CHOOSE_CARD_REQUEST_KEY = "choose_card_request_key"
internal const val CHOOSE_CARD_REQUEST_CODE = 1
internal const val SBP_REQUEST_CODE = 2
