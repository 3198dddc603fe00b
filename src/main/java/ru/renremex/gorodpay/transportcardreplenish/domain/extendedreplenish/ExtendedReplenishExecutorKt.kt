/*
 * Holds the request code stamped on error popups, plus a key and code for payment card choice.
 */
@file:JvmName("ExtendedReplenishExecutorKt")

package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

const val ERROR_REQUEST_CODE = 1

const val CHOOSE_PAYMENT_CARD_REQUEST_KEY = "choose_payment_card_request_key"

const val CHOOSE_PAYMENT_CARD_REQUEST_CODE = 2
