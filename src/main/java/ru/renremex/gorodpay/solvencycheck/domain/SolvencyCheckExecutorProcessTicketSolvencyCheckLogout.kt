/*
 * Publishes a Logout label carrying the given message, which may be null.
 */
package ru.renremex.gorodpay.solvencycheck.domain

internal suspend fun SolvencyCheckExecutor.processTicketSolvencyCheckLogout(message: String?) {
    publish(SolvencyCheckStore.Label.Logout(message))
}
