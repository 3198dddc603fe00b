/*
 * Publishes a Logout label carrying the given message unchanged, without touching the state.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Label

internal suspend fun TransportCardDetailsExecutor.loadPaymentsLogout(message: String?) {
    publish(Label.Logout(phone = message))
}
