/*
 * Builds the purchase-success store through the library store factory, seeding its state from a
 * saved copy or else from the injected screen model. No reducer or bootstrapper is passed and the
 * executor emits no messages, so the state stays as seeded. The returned wrapper delegates every
 * store call and extends dispose to also unregister the state keeper.
 */
package ru.renremex.gorodpay.rates.domain.success

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val PURCHASE_SUCCESS_STORE_STATE = "purchase_success_store_state"

class PurchaseSuccessStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: PurchaseSuccessExecutor,
    private val initialModel: PurchaseSuccessScreenModel,
) {

    fun create(): PurchaseSuccessStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(PURCHASE_SUCCESS_STORE_STATE) ?: PurchaseSuccessStore.State(
                ticketName = initialModel.ticketName,
            ),
            executorFactory = { executor },
        )
        return object : PurchaseSuccessStore, Store<PurchaseSuccessStore.Intent, PurchaseSuccessStore.State, PurchaseSuccessStore.Label> by storeDelegate {
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also {
            // Registration happens after the wrapper exists, so the keeper saves that live store's
            // state under the key that get reads on the next creation.
            registerStateKeeper(it)
        }
    }

    private fun registerStateKeeper(store: PurchaseSuccessStore) {
        stateKeeper.register(store = store, key = PURCHASE_SUCCESS_STORE_STATE) { state }
    }
}
