/*
 * Builds the stop-list MVI store, which dispatches LoadDebtInfo as soon as it starts. The returned
 * store forwards every call to the created store and registers with the state keeper so its state
 * gets saved.
 */
package ru.renremex.gorodpay.stoplist.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import javax.inject.Inject

private const val STOP_LIST_STORE_STATE = "stop_list_store_state"

internal class StopListStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: StopListExecutor,
    private val initialModel: StopListScreenModel
) {
    fun create(): StopListStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STOP_LIST_STORE_STATE) ?: StopListStore.State(
                initialModel.cardId,
                initialModel.maskedNumber
            ),
            bootstrapper = SimpleBootstrapper(StopListStore.Action.LoadDebtInfo),
            executorFactory = { executor },
            reducer = StopListReducer()
        )
        return object : StopListStore,
            Store<StopListStore.Intent, StopListStore.State, StopListStore.Label> by storeDelegate {
            // Disposing the store also unregisters it, so the keeper stops reading state from a
            // store that is no longer in use.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.apply { registerStateKeeper(this) }
    }

    private fun registerStateKeeper(store: StopListStore) {
        stateKeeper.register(store, STOP_LIST_STORE_STATE) { state }
    }
}
