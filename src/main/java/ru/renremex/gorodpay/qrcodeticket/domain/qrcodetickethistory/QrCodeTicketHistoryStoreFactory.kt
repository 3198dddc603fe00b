/*
 * Builds the history store through the MVIKotlin StoreFactory, starting it from saved state and
 * linking it to the saved-state keeper. create first builds the delegate store. It then wraps the
 * delegate so that disposal also unregisters the keeper. Finally it registers the wrapper so its
 * state is saved under one fixed key.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore.Action
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore.Label
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore.State
import javax.inject.Inject

private const val STORE_STATE = "fragment_qr_code_ticket_history_store_state"

internal class QrCodeTicketHistoryStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: QrCodeTicketHistoryExecutor,
    private val initialModel: QrCodeTicketHistoryScreenModel,

    ) {

    fun create(): QrCodeTicketHistoryStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = QrCodeTicketHistoryReducer()
        )
        return object : QrCodeTicketHistoryStore, Store<Intent, State, Label> by storeDelegate {
            override fun dispose() {
                // Disposes the delegate first, then unregisters so the keeper no longer saves a
                // disposed store.
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: QrCodeTicketHistoryStore) {
        // The lambda runs at save time, so it supplies the store's latest state, not the state it
        // had at registration.
        stateKeeper.register(store, STORE_STATE) { state }
    }

}
