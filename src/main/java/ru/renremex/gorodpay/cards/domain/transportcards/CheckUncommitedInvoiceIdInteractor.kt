/*
 * Commits a payment whose invoice id is still stored as uncommitted in app state, then forgets
 * that id.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import javax.inject.Inject

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource

class CheckUncommitedInvoiceIdInteractor @Inject constructor(
    private val appStateSource: AppStateSource,
    private val replenishService: TransportCardsService
) {

    suspend fun execute() {
        val uncommitedInvoiceId = appStateSource.uncommitedInvoiceId ?: return

        replenishService.commitPayment(uncommitedInvoiceId)

        // The id is cleared only after commitPayment returns. If that call throws, the id stays
        // stored for the next execute.
        appStateSource.uncommitedInvoiceId = null
    }
}
