/*
 * Builds the store from the state saved under STORE_STATE when one exists, and otherwise from the
 * injected model's card and tariffs. Every executor request gets the same injected executor. The
 * returned proxy passes every call on to the real store, but its dispose also unregisters the
 * state keeper. The proxy is registered right after it is built, so saving reads its state.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

private const val STORE_STATE = "choosing_replenish_type_bottom_sheet_store_state"

internal class ChoosingReplenishTypeBottomSheetStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ChoosingReplenishTypeBottomSheetExecutor,
    private val initialModel: ChoosingReplenishTypeBottomSheetScreenModel
) {

    fun create(): ChoosingReplenishTypeBottomSheetStore {

        val store: Store<ChoosingReplenishTypeBottomSheetStore.Intent, ChoosingReplenishTypeBottomSheetStore.State, ChoosingReplenishTypeBottomSheetStore.Label> = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get<ChoosingReplenishTypeBottomSheetStore.State>(STORE_STATE)
                ?: ChoosingReplenishTypeBottomSheetStore.State(
                    card = initialModel.card,
                    tariffs = initialModel.tariffs
                ),
            executorFactory = { executor }
        )

        val storeProxy = object : ChoosingReplenishTypeBottomSheetStore,
            Store<ChoosingReplenishTypeBottomSheetStore.Intent, ChoosingReplenishTypeBottomSheetStore.State, ChoosingReplenishTypeBottomSheetStore.Label> by store {

            // This override is the only place that unregisters the keeper, so the store must be
            // disposed through the proxy.
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }

        storeProxy.registerStateKeeper()

        return storeProxy
    }

    private fun ChoosingReplenishTypeBottomSheetStore.registerStateKeeper() {
        stateKeeper.register(
            this,
            key = STORE_STATE,
            stateProvider = { state }
        )
    }
}
