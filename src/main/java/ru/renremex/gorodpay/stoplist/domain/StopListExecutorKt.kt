/*
 * Holds the dialog key and the request and result codes shared across the stop-list flow. The
 * request codes 1, 2 and 3 are distinct, so each returned result can be matched to the dialog that
 * produced it.
 */
package ru.renremex.gorodpay.stoplist.domain

internal const val CHOOSE_PAYMENT_CARD_DIALOG_KEY = "choose_card_dialog_key"

internal const val CHOOSE_PAYMENT_CARD_DIALOG_CODE = 1

internal const val PAYMENT_SUCCESS_REQUEST_CODE = 2

internal const val PAYMENT_SUCCESS_WITH_DEBT_REQUEST_CODE = 3

internal const val PAYMENT_SUCCESS_WITH_DEBT_RESULT_KEY = "PAYMENT_SUCCESS_WITH_DEBT_RESULT_KEY"

private const val MILLISECONDS_IN_SECOND = 1_000L

private const val DEFAULT_DELAY_BETWEEN_REQUEST = 30 * MILLISECONDS_IN_SECOND

private const val DEFAULT_MAX_REQUEST_COUNT = 3
