/*
 * Builds a suspend handler that publishes a Logout label carrying the given message.
 */
package ru.renremex.gorodpay.stoplist.domain

internal fun StopListExecutor.processDebtStopListPayLogout(): suspend (String?) -> Unit = { message ->
    publish(StopListStore.Label.Logout(message))
}
