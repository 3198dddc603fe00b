/*
 * Builds the bottom-sheet store on an MVIKotlin StoreFactory. It starts from the state saved under
 * STORE_STATE if there is one, and otherwise from the card in the injected screen model. The
 * returned store passes every call to the built store except dispose. The state keeper is
 * registered with that wrapper so its current state is saved under the same key.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STORE_STATE = "choosing_ecarta_flow_type_bottom_sheet_store_state"

class ChoosingEcartaFlowTypeBottomSheetStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ChoosingEcartaFlowTypeBottomSheetExecutor,
    private val initialModel: ChoosingEcartaFlowTypeBottomSheetScreenModel,
) {

    fun create(): ChoosingEcartaFlowTypeBottomSheetStore {
        // The executor is injected once, so executorFactory returns that same instance every time
        // it is called.
        val storeDelegate = storeFactory.create(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE)
                ?: ChoosingEcartaFlowTypeBottomSheetStore.State(
                    card = initialModel.card,
                ),
            executorFactory = { executor },
            reducer = ChoosingEcartaFlowTypeBottomSheetReducer(),
        )
        return object : ChoosingEcartaFlowTypeBottomSheetStore,
            Store<ChoosingEcartaFlowTypeBottomSheetStore.Intent, ChoosingEcartaFlowTypeBottomSheetStore.State, ChoosingEcartaFlowTypeBottomSheetStore.Label> by storeDelegate {

            // Saved state is dropped together with the store
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.apply(this::registerStateKeeper)
    }

    /**
     * The lambda chooses what gets saved. Restoring works only because the key here matches the
     * one read in create.
     */
    private fun registerStateKeeper(store: ChoosingEcartaFlowTypeBottomSheetStore) =
        stateKeeper.register(store, STORE_STATE) { state }
}
