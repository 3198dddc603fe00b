/*
 * Request codes and result keys that match dialog and bottom-sheet results to the bank card
 * details screen. The codes run from 2 to 8 with no repeats.
 */
@file:JvmName("BankCardDetailsExecutorKt")

package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

// region Requests
const val RENAME_BANK_CARD_REQUEST_CODE = 2
const val DELETE_BANK_CARD_REQUEST_CODE = 3
const val CARD_NOT_ATTACHED_REQUEST_CODE = 4
const val BANK_CARD_DETAILS_HELP_REQUEST_CODE = 5
const val CLOSE_TICKET_BOTTOM_SHEET_DIALOG_REQUEST_CODE = 6
const val PRODUCT_FILTER_REQUEST_CODE = 7
const val TRANSPORT_FILTER_REQUEST_CODE = 8

/**
 * String keys under which dialogs return their values, such as the new card name or chosen
 * filters.
 */
const val RENAME_BANK_CARD_NEW_TEXT_REQUEST_KEY = "rename_bank_card_new_text_key"
const val PRODUCT_STATUS_REQUEST_KEY = "product_status_key"
const val PRODUCT_FILTER_REQUEST_KEY = "product_filter_key"
const val TRANSPORT_FILTER_REQUEST_KEY = "transport_filter_key"
// endregion
