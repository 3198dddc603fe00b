/*
 * Defines limits and timing for repeated requests, plus two public integer request codes.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

private const val MILLISECONDS_IN_SECOND = 1000L
/**
 * 30 × 1000 = 30000 milliseconds.
 */
private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30 * MILLISECONDS_IN_SECOND
private const val DEFAULT_MAX_REQUEST_COUNT = 3
const val SBP_REQUEST_CODE = 1
const val AWAIT_INFO_REQUEST_CODE = 2
