/*
 * Private constants for enter-code: a four-character complete code and SMS retrieve timing in
 * seconds and milliseconds.
 */
package ru.renremex.gorodpay.authorization.domain.entercode

private const val COMPLETE_CODE_LENGTH = 4
private const val SMS_RETRIEVE_TIMEOUT_IN_SEC = 60
private const val SMS_RETRIEVE_TIMEOUT_END_IN_SEC = 1
private const val SMS_RETRIEVE_TIMEOUT_PERIOD_IN_MS = 1000L
