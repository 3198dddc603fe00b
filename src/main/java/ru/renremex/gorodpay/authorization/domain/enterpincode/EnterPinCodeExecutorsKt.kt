/*
 * Top-level request-code constant and an internal mutable flag visible across this module.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

const val FORGOT_PIN_CODE_REQUEST_CODE = 0

internal var attemptsIsOver = false
