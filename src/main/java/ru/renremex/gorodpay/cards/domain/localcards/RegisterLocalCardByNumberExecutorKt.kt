/*
 * Holds the popup request codes, with a distinct value for each registration outcome.
 */
@file:JvmName("RegisterLocalCardByNumberExecutorKt")

package ru.renremex.gorodpay.cards.domain.localcards

const val ADD_LOCAL_CARD_SUCCESS_RESULT_REQUEST_CODE = 2
const val ADD_LOCAL_CARD_ERROR_RESULT_REQUEST_CODE = 3
