/*
 * Builds a suspend handler that publishes a Logout label with the message it receives.
 */
package ru.renremex.gorodpay.stoplist.domain

internal fun StopListExecutor.loadDebtsLogout(): suspend (String?) -> Unit = { message ->
    publish(StopListStore.Label.Logout(message))
}
