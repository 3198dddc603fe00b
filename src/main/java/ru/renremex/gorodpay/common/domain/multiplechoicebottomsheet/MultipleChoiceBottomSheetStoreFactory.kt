/*
 * Builds the bottom-sheet store with MVIKotlin's StoreFactory. It takes the initial state from
 * SavedStateKeeper, or from the injected model when nothing was saved. It wraps the created store
 * so the keeper is registered when the store is made and unregistered when it is disposed.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import javax.inject.Inject

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel

private const val STORE_STATE = "fragment_multiple_choice_bottom_sheet_store_state"

class MultipleChoiceBottomSheetStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    val stateKeeper: SavedStateKeeper,
    private val executor: MultipleChoiceBottomSheetExecutor,
    private val initialModel: MultipleChoiceBottomSheetModel,
) {

    fun create(): MultipleChoiceBottomSheetStore {

        val storeDelegate = storeFactory.create<MultipleChoiceBottomSheetStore.Intent, Unit, MultipleChoiceBottomSheetStore.Result, MultipleChoiceBottomSheetStore.State, MultipleChoiceBottomSheetStore.Label>(
            name = javaClass.name,
            initialState = stateKeeper.get(STORE_STATE)
                ?: MultipleChoiceBottomSheetStore.State(
                    title = initialModel.title,
                    items = initialModel.items
                ),
            executorFactory = { executor },
            reducer = MultipleChoiceBottomSheetReducer()
        )

        // The delegating object exists only to override dispose; every other Store call goes
        // straight to storeDelegate.
        val store = object : MultipleChoiceBottomSheetStore,
            Store<MultipleChoiceBottomSheetStore.Intent,
                    MultipleChoiceBottomSheetStore.State, MultipleChoiceBottomSheetStore.Label> by storeDelegate {

            // Saved state is dropped together with the store
            override fun dispose() {
                storeDelegate.dispose()
                // Undoes the registration made in registerStateKeeper, so each create is paired
                // with one unregister.
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(store)
        return store
    }

    private fun registerStateKeeper(store: MultipleChoiceBottomSheetStore) {
        // The lambda reads the store's current state each time the keeper saves. The latest
        // selection is written under the same key that create reads back.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
