/*
 * Publishes a DeleteCard label carrying the transport card read from the executor's current state.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails

import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore.Label

internal suspend fun TransportCardDetailsExecutor.deleteCardConfirmDialog() =
    publish(Label.DeleteCard(card = getState().transportCard))
