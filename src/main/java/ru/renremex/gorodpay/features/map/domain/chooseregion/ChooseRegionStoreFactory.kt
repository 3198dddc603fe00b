/*
 * Builds the MVIKotlin store for choosing a region. It restores State from SavedStateKeeper when
 * one is saved and otherwise starts from defaults. The bootstrapper dispatches Init at start, the
 * injected executor handles work, and ChooseRegionReducer applies results. The new store is then
 * registered with the keeper.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.Action.Init
import ru.renremex.gorodpay.features.map.domain.chooseregion.ChooseRegionStore.State

import javax.inject.Inject

private const val STORE_STATE = "fragment_choose_region_store_state"

class ChooseRegionStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    internal val stateKeeper: SavedStateKeeper,
    private val executor: ChooseRegionExecutor,
) {
    fun create(): ChooseRegionStore = ChooseRegionStoreImpl(
        storeFactory.create(
            name = this.javaClass.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(),
            bootstrapper = SimpleBootstrapper(Init),
            executorFactory = { executor },
            reducer = ChooseRegionReducer(),
        ),
        this,
    ).apply(::registerStateKeeper)

    private fun registerStateKeeper(store: ChooseRegionStore) {
        // The lambda runs with the store as receiver, so the keeper always saves the store's
        // latest state under STORE_STATE.
        stateKeeper.register(store, key = STORE_STATE) { state }
    }
}
