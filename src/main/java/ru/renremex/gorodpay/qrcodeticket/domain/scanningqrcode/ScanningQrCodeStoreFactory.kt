/*
 * Builds the MVIKotlin store for the scanning screen. It starts from the state saved under
 * STORE_STATE when there is one, or else from the injected screen model. Saving is tied to the
 * store's lifetime: it is registered on creation and unregistered on dispose.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

/**
 * This one key both reads the saved state in create and registers saving in registerStateKeeper,
 * so the two must stay equal.
 */
private const val STORE_STATE = "qr_code_ticket_store_state"

class ScanningQrCodeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    val stateKeeper: SavedStateKeeper,
    private val executor: ScanningQrCodeExecutor,
    private val initialModel: ScanningQrCodeScreenModel
) {

    fun create(): ScanningQrCodeStore {
        // The executor factory always hands back the single injected executor, and the
        // bootstrapper dispatches Action.Init when the store starts.
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: ScanningQrCodeStore.State(
                isManualInputEnabled = initialModel.isManualInputEnabled,
                qrProvider = initialModel.qrProvider
            ),
            bootstrapper = SimpleBootstrapper(ScanningQrCodeStore.Action.Init),
            executorFactory = { executor },
            reducer = ScanningQrCodeReducer()
        )

        return object : ScanningQrCodeStore,
            Store<ScanningQrCodeStore.Intent, ScanningQrCodeStore.State, ScanningQrCodeStore.Label> by storeDelegate {

            override fun dispose() {
                storeDelegate.dispose()

                stateKeeper.unregister()
            }

        }.apply { registerStateKeeper(this) }
    }

    /**
     * The save lambda reads the store's state at the moment of saving, and create reads that value
     * back under the same key.
     */
    private fun registerStateKeeper(store: ScanningQrCodeStore) {
        stateKeeper.register(
            store = store,
            key = STORE_STATE,
            stateProvider = { this.state }
        )
    }

}
