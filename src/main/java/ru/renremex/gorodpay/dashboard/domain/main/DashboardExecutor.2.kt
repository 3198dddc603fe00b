/*
 * Shared request codes and keys that link dashboard requests to the dialog and screen results they
 * return.
 */
package ru.renremex.gorodpay.dashboard.domain.main

// Коды запросов и ключи для получения результатов диалогов и экранов
const val BANK_CARD_ADD_REQUEST_CODE = 1
const val BANK_CARD_ADDED_DIALOG_REQUEST_CODE = 2
const val TRANSPORT_CARD_REPLENISHED_REQUEST_CODE = 3
const val TRANSPORT_CARD_UNRECORDED_DIALOG_REQUEST_CODE = 4
const val NEW_VERSION_POPUP_REQUEST_CODE = 5
const val FRK_POPUP_REQUEST_CODE = 6
/**
 * The Int values 1 to 7 are all distinct, so a returned code matches exactly one request.
 */
const val TRANSPORT_CARD_ADDED_DIALOG_REQUEST_KEY = 7
/**
 * This string key's value is its own name.
 */
const val TRANSPORT_CARD_ADDED_DIALOG_DATA_KEY = "TRANSPORT_CARD_ADDED_DIALOG_DATA_KEY"
