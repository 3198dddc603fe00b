/*
 * Holds a request key and distinct request codes; TicketDetailsExecutorUtils tags its dialog
 * models with codes 2 and 3.
 */
package ru.renremex.gorodpay.rates.domain.ticket

const val CHOOSE_PAYMENT_CARD_REQUEST_KEY = "choose_payment_card_request_key"

const val CHOOSE_PAYMENT_CARD_REQUEST_CODE = 1

const val EMPTY_PAYMENT_OPTIONS_WARNING_REQUEST_CODE = 2

const val HELP_BS_REQUEST_CODE = 3
