/*
 * Builds the refill-status MVI store and ties its saved state to a SavedStateKeeper. The first
 * state comes from a saved snapshot when one exists, otherwise from the injected screen model.
 * create registers the new store with the keeper so its state can be saved, and dispose
 * unregisters it, so each store should be disposed before the next one is created.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "fragment_ecarta_refill_status_store_state"

class EcartaRefillStatusStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: EcartaRefillStatusExecutor,
    private val initialModel: EcartaRefillStatusScreenModel
) {

    fun create(): EcartaRefillStatusStore {
        // A state restored under STORE_STATE takes precedence over the screen model, so a
        // recreated screen resumes its last state. Each refill-status field is copied into its own
        // State field.
        val storeDelegate = storeFactory.create(
            name = this@EcartaRefillStatusStoreFactory.javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: EcartaRefillStatusStore.State(
                card = initialModel.transportCard,
                balance = initialModel.transportCardBalance,
                refillInfo = initialModel.refillStatus.description,
                reserveAmount = initialModel.refillStatus.reserveAmount,
                unwritedInvoice = initialModel.refillStatus.unwritedInvoice,
                reservedInvoice = initialModel.refillStatus.reservedInvoice,
                currentTariffs = initialModel.refillStatus.currentTariffs,
                availableTariffs = initialModel.refillStatus.availableTariffs,
                nfcReadData = initialModel.nfcReadData
            ),
            executorFactory = { executor },
            reducer = EcartaRefillStatusReducer()
        )
        return object :
            EcartaRefillStatusStore,
            Store<EcartaRefillStatusStore.Intent, EcartaRefillStatusStore.State,
                    EcartaRefillStatusStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                // Unregistering after disposal keeps the keeper from holding on to the disposed
                // store.
                stateKeeper.unregister()
            }
        }.also(::registerStateKeeper)
    }

    /**
     * Gives the keeper the STORE_STATE key and a getter for the store's state; create later reads
     * that key back as its initial state.
     */
    private fun registerStateKeeper(store: EcartaRefillStatusStore) {
        stateKeeper.register(
            store,
            STORE_STATE,
            EcartaRefillStatusStore::state
        )
    }
}
