/*
 * Request codes 1 to 4, one for each dialog model built in ChooseCardTypeExecutorUtils.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

internal const val ADD_LOCAL_CARD_SUCCESS_RESULT_REQUEST_CODE = 1
internal const val ADD_LOCAL_CARD_ERROR_RESULT_REQUEST_CODE = 2
internal const val ADD_BANK_CARD_RESULT_REQUEST_CODE = 3
internal const val NO_AVAILABLE_PAYMENT_METHOD_REQUEST_CODE = 4
