/*
 * Builds the ticket details MVIKotlin store and ties its state to a saved-state keeper: the
 * initial state is restored when one was saved, the store is registered so its current state can
 * be saved, and the wrapper unregisters it on dispose.
 */
package ru.renremex.gorodpay.rates.domain.ticket

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

class TicketDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: TicketDetailsExecutor,
    private val initialModel: TicketDetailsScreenModel
) {

    /**
     * Each call builds a new store around the same executor instance; the bootstrapper dispatches
     * Action.Init at start, and the store is wrapped before it is registered.
     */
    fun create(): TicketDetailsStore {
        val delegate = storeFactory.create<
                TicketDetailsStore.Intent,
                TicketDetailsStore.Action.Init,
                TicketDetailsStore.Result,
                TicketDetailsStore.State,
                TicketDetailsStore.Label
                >(
            name = javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(TicketDetailsStore.Action.Init),
            executorFactory = { executor },
            reducer = TicketDetailsReducer()
        )
        return TicketDetailsStoreWrapper(delegate, this)
            .also { it.registerStateKeeper() }
    }

    private fun TicketDetailsStore.registerStateKeeper() =
        stateKeeper.register(this, TICKET_DETAILS_STORE_STATE) { state }

    /**
     * A saved state wins; otherwise the model's card, ticket and pairs seed a fresh State.
     */
    private fun getInitialState() =
        stateKeeper.get<TicketDetailsStore.State>(TICKET_DETAILS_STORE_STATE)
            ?: TicketDetailsStore.State(
                bankCard = initialModel.bankCard,
                ticket = initialModel.ticket,
                ticketsPrepayIdsAndDates = initialModel.ticketsPrepayIdsAndDates
            )
}

private const val TICKET_DETAILS_STORE_STATE = "ticket_details_store_state"
