/*
 * Builds the MVIKotlin store for the NFC writer screen, starting from state saved under
 * STORE_STATE or else from the injected screen model. The bootstrapper dispatches Init to the
 * executor, and the reducer applies the results. The returned wrapper delegates to the inner
 * store, is registered with the state keeper, and unregisters it on dispose.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_nfc_writer_store_state"

class NfcWriterStoreFactory
@Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: NfcWriterExecutor,
    private val initialModel: NfcWriterScreenModel
) {

    fun create(): NfcWriterStore {
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: NfcWriterStore.State(
                resultModel = initialModel.resultModel,
                invoiceId = initialModel.invoiceId,
                isRefilled = initialModel.isRefilled,
                card = initialModel.card,
                sectorNumber = initialModel.sectorForWriteNumber
            ),
            bootstrapper = SimpleBootstrapper(NfcWriterStore.Action.Init),
            executorFactory = { executor },
            reducer = NfcWriterReducer()
        )
        return object : NfcWriterStore,
            Store<NfcWriterStore.Intent, NfcWriterStore.State, NfcWriterStore.Label> by storeDelegate {
            // The delegate is disposed first and the keeper is unregistered after it, matching the
            // registration made in create.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also {
            registerStateKeeper(it)
        }
    }

    private fun registerStateKeeper(store: NfcWriterStore) {
        // The lambda reads store.state each time it is invoked, so it yields the state at that
        // moment rather than the state at registration.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
