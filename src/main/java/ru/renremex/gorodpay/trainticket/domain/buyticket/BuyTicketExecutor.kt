/*
 * Shared constants: two request codes and a request key, plus private defaults for the delay
 * between requests and a maximum request count.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

const val SBP_REQUEST_CODE = 3
const val CHOOSE_CARD_REQUEST_KEY = "choose_card_request_key"
const val CHOOSE_CARD_REQUEST_CODE = 2

private const val MILLISECONDS_IN_SECOND = 1_000L
/**
 * 30 × 1_000 gives 30_000 milliseconds.
 */
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30 * MILLISECONDS_IN_SECOND
private const val DEFAULT_MAX_REQUEST_COUNT = 3
