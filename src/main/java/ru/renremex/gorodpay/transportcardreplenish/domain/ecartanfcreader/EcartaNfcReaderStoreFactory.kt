/*
 * Builds the NFC reader MVI store from the injected executor, a new reducer and a bootstrapper
 * that dispatches Init at start. Initial state comes from the saved-state keeper under
 * STORE_STATE, or from the initial model's card when nothing is saved. The returned store
 * delegates all behaviour to the built one and registers itself with the keeper, and disposing it
 * also unregisters the keeper.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_ecarta_nfc_reader_store_state"

internal class EcartaNfcReaderStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: EcartaNfcReaderExecutor,
    private val initialModel: EcartaNfcReaderScreenModel
) {

    fun create(): EcartaNfcReaderStore {
        // The executorFactory lambda hands back the same injected executor on every call rather
        // than building a new one.
        val storeDelegate = storeFactory.create(
            name = this@EcartaNfcReaderStoreFactory::class.java.name,
            initialState = stateKeeper.get(STORE_STATE)
                ?: EcartaNfcReaderStore.State(initialModel.card),
            bootstrapper = SimpleBootstrapper(EcartaNfcReaderStore.Action.Init),
            executorFactory = { executor },
            reducer = EcartaNfcReaderReducer()
        )
        return object : EcartaNfcReaderStore, Store<EcartaNfcReaderStore.Intent, EcartaNfcReaderStore.State, EcartaNfcReaderStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // This pairs with registerStateKeeper, so each store's registration ends when that
                // store is disposed.
                stateKeeper.unregister()
            }
        }.also { registerStateKeeper(it) }
    }

    private fun registerStateKeeper(store: EcartaNfcReaderStore) {
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
