/*
 * Builds the NSPK QR-ticket purchase store with MVIKotlin, starting from state saved under
 * STORE_STATE when present and registering the new store so its state is saved under that key
 * again. Disposal also unregisters the keeper.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_buy_nspk_qr_code_ticket_store_state"

class BuyQrCodeTicketNspkStoreFactory @Inject constructor(
        private val storeFactory: StoreFactory,
        private val stateKeeper: SavedStateKeeper,
        private val executor: BuyQrCodeTicketNspkExecutor,
        private val initialModel: BuyQrCodeTicketNspkScreenModel
) {

    fun create(): BuyQrCodeTicketNspkStore {
        // Without saved state the store starts from a State built from initialModel.tidInfo alone;
        // the bootstrapper dispatches Action.Init either way, and every executorFactory call hands
        // back the same injected executor.
        val storeDelegate = storeFactory.create(
                name = javaClass.name,
                initialState = stateKeeper.get<BuyQrCodeTicketNspkStore.State>(STORE_STATE)
                        ?: BuyQrCodeTicketNspkStore.State(tidInfo = initialModel.tidInfo),
                reducer = BuyQrCodeTicketNspkReducer(),
                executorFactory = { executor },
                bootstrapper = SimpleBootstrapper(BuyQrCodeTicketNspkStore.Action.Init)
        )
        return object : BuyQrCodeTicketNspkStore,
                Store<BuyQrCodeTicketNspkStore.Intent, BuyQrCodeTicketNspkStore.State, BuyQrCodeTicketNspkStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    private fun registerStateKeeper(store: BuyQrCodeTicketNspkStore) {
        // The lambda runs with the store as receiver, so each save reads the store's current
        // state.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
