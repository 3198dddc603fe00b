/*
 * Builds the feature's MVIKotlin store and keeps its state across recreation. create seeds the
 * store with saved State, or with a default State when nothing is saved. It starts the store with
 * Action.Init, plugs in the injected executor and a new reducer, and wraps the result. It then
 * registers the wrapper with the saved-state keeper under one fixed key.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

/**
 * Used both to read in create and to register, so restore works only while both use this key.
 */
private const val STORE_STATE = "fragment_qr_code_ticket_history_nspk_store_state"

internal class QrCodeTicketHistoryNspkStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: QrCodeTicketHistoryNspkExecutor
) {
    fun create(): QrCodeTicketHistoryNspkStore =
        QrCodeTicketHistoryNspkStoreWrapper(
            store = storeFactory.create(
                name = javaClass.name,
                initialState = stateKeeper.get(STORE_STATE) ?: QrCodeTicketHistoryNspkStore.State(),
                bootstrapper = SimpleBootstrapper(QrCodeTicketHistoryNspkStore.Action.Init),
                executorFactory = { executor },
                reducer = QrCodeTicketHistoryNspkReducer()
            ),
            factory = this
        ).also { store ->
            registerStateKeeper(store)
        }

    private fun registerStateKeeper(store: QrCodeTicketHistoryNspkStore) {
        // The lambda reads the store's state each time the keeper saves, not once at registration.
        stateKeeper.register(store, STORE_STATE, { this.state })
    }
}
