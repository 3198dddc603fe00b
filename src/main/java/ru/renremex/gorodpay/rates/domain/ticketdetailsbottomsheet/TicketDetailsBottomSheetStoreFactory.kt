/*
 * Builds the ticket-details bottom sheet store, taking its state from a saved State when one
 * exists or else from the injected model. The store is wrapped so that dispose also unregisters
 * the state keeper. The store is then registered so its state is saved under the key it is read
 * from.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Action
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Intent
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.Label
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore.State

/**
 * Both getInitialState and registerStateKeeper use this key, so changing it in only one place
 * would stop restoring saved state.
 */
private const val TICKET_DETAILS_STORE_STATE: String = "ticket_details_store_state"

internal class TicketDetailsBottomSheetStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: TicketDetailsExecutor,
    private val initialModel: TicketDetailsBottomSheetModel
) {

    fun create(): TicketDetailsBottomSheetStore {
        // At start the bootstrapper sends Action.LoadTicketDetails to the executor once, and
        // executorFactory returns the injected instance instead of building one.
        val storeDelegate = storeFactory.create(
            name = this.javaClass.name,
            initialState = getInitialState(),
            bootstrapper = SimpleBootstrapper(Action.LoadTicketDetails),
            executorFactory = { executor },
            reducer = TicketDetailsBottomSheetReducer()
        )
        return object : TicketDetailsBottomSheetStore,
            Store<Intent, State, Label> by storeDelegate {
            // Disposing only the delegate would leave the state keeper holding this store.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    /**
     * Saved state takes priority, so a restored sheet keeps its saved ids rather than those in
     * initialModel.
     */
    private fun getInitialState() =
        stateKeeper.get<State>(TICKET_DETAILS_STORE_STATE) ?: State(
            cardId = initialModel.cardId,
            cardType = initialModel.cardType,
            prepaidTicketId = initialModel.prepaidTicketId
        )

    /**
     * The lambda reads state when saving, so the latest state is stored.
     */
    private fun registerStateKeeper(store: TicketDetailsBottomSheetStore) =
        stateKeeper.register(store, TICKET_DETAILS_STORE_STATE) { state }
}
