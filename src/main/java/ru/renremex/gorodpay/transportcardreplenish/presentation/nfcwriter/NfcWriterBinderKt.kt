/*
 * Distinct request codes for the NFC error dialogs; each value must stay unique.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter

const val NFC_TAG_LOST_ERROR_REQUEST_CODE = 1
const val NFC_MISMATCH_DATA_ERROR_REQUEST_CODE = 2
const val NFC_COMMON_ERROR_REQUEST_CODE = 3
const val NFC_INVALID_UID_ERROR_REQUEST_CODE = 4
