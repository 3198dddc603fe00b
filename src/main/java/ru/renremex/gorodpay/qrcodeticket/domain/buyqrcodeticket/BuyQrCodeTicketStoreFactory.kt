/*
 * Builds the MVIKotlin store for the ticket-purchase screen. It restores state from the
 * saved-state keeper if one is stored, and otherwise starts from the screen model's tidInfo. The
 * new store is wrapped so that disposing it also unregisters the keeper. It is registered with the
 * keeper right after creation so its later state gets saved.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

/**
 * The same key is used to read restored state in create and to register saving, so both must stay
 * equal.
 */
private const val STORE_STATE = "fragment_buy_ticket_store_state"

class BuyQrCodeTicketStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: BuyQrCodeTicketExecutor,
    private val initialModel: BuyQrCodeTicketScreenModel
) {

    /**
     * The bootstrapper dispatches Action.Init when the store starts, and executorFactory always
     * hands back the one injected executor.
     */
    fun create(): BuyQrCodeTicketStore =
        BuyQrCodeTicketStoreWrapper(
            storeDelegate = storeFactory.create(
                name = javaClass.name,
                initialState = stateKeeper.get(STORE_STATE)
                    ?: BuyQrCodeTicketStore.State(initialModel.tidInfo),
                bootstrapper = SimpleBootstrapper(BuyQrCodeTicketStore.Action.Init),
                executorFactory = { executor },
                reducer = BuyQrCodeTicketReducer()
            ),
            factory = this
        ).apply { registerStateKeeper(this) }

    /**
     * The whole current State is saved under STORE_STATE.
     */
    private fun registerStateKeeper(store: BuyQrCodeTicketStore) {
        stateKeeper.register(
            store = store,
            key = STORE_STATE,
            stateProvider = { state }
        )
    }
}
