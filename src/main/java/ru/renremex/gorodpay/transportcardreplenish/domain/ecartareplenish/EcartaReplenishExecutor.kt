/*
 * Request codes and a request key, with the two codes kept as distinct integers.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

internal const val ERROR_REQUEST_CODE = 1
internal const val CHOOSE_PAYMENT_CARD_REQUEST_CODE = 2
internal const val CHOOSE_PAYMENT_CARD_REQUEST_KEY = "choose_payment_card_request_key"
