/*
 * Request key and codes; the two codes differ so card-choice results and error-popup results stay
 * distinct.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain

const val CHOOSE_CARD_REQUEST_KEY = "choose_card_request_key"

const val CHOOSE_CARD_REQUEST_CODE = 2
const val ERROR_REQUEST_CODE = 1
