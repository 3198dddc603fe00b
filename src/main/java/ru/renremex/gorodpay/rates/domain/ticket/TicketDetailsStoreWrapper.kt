/*
 * Forwards every Store call to the real store and adds only the saved-state cleanup on dispose.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import com.arkivanov.mvikotlin.core.store.Store

internal class TicketDetailsStoreWrapper(
    private val storeDelegate: Store<TicketDetailsStore.Intent, TicketDetailsStore.State, TicketDetailsStore.Label>,
    private val factory: TicketDetailsStoreFactory
) : TicketDetailsStore,
    Store<TicketDetailsStore.Intent, TicketDetailsStore.State, TicketDetailsStore.Label> by storeDelegate {

    override fun dispose() {
        storeDelegate.dispose()
        // Runs after the delegate is disposed, ending the registration made in create.
        factory.stateKeeper.unregister()
    }
}
