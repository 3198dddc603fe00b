/*
 * Constants for the transport card payment receipt: an integer request code, a request key string
 * and an action string.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

const val TRANSPORT_CARD_PAYMENT_RECEIPT_REQUEST_CODE = 3
const val TRANSPORT_CARD_PAYMENT_OPEN_RECEIPT_REQUEST_KEY = "transport_card_payment_receipt_request_key"

const val TRANSPORT_CARD_ACTION_PAYMENT_RECEIPT = "transport_card_action_payment_receipt"
