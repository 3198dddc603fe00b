/*
 * Builds the MVIKotlin store for the ticket details screen and ties it to saved-state persistence.
 * create first tries to restore the last saved State under STORE_STATE. If nothing is saved, it
 * builds a fresh State from the screen model. It then starts the store with Action.Init and wraps
 * it so that disposal also unregisters the state keeper. The wrapper, not the raw store, is what
 * gets registered with the keeper and returned to callers.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.Action
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.Intent
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.Label
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails.QrCodeTicketDetailsStore.State

import javax.inject.Inject

/**
 * The same key is used for get and register, so saved state is read back from the slot it was
 * written to.
 */
private const val STORE_STATE = "fragment_qr_code_ticket_details_store_state"

internal class QrCodeTicketDetailsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: QrCodeTicketDetailsExecutor,
    private val initialModel: QrCodeTicketDetailsScreenModel
) {

    fun create(): QrCodeTicketDetailsStore {
        // executorFactory returns the same injected executor on every call instead of creating a
        // new instance.
        val store: Store<Intent, State, Label> = storeFactory.create(
            name = this@QrCodeTicketDetailsStoreFactory::class.java.name,
            initialState = stateKeeper.get<QrCodeTicketDetailsStore.State>(STORE_STATE)
                ?: State(
                    transactionId = initialModel.transactionId,
                    fromBuyQrFlow = initialModel.fromBuyQrFlow
                ),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = QrCodeTicketDetailsReducer()
        )

        // Delegates every Store member to the inner store but overrides dispose, so the keeper is
        // unregistered right after the inner store is disposed.
        val storeWrapper = object : QrCodeTicketDetailsStore, Store<Intent, State, Label> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }

        registerStateKeeper(store = storeWrapper)

        return storeWrapper
    }

    private fun registerStateKeeper(store: QrCodeTicketDetailsStore) =
        stateKeeper.register(store, key = STORE_STATE) {
            state
        }
}
