/*
 * Builds the MVIKotlin store for the choose-card-type screen. It starts from state saved under
 * STORE_STATE, or from a fresh State built from the screen model's municipalityId when nothing is
 * saved. The returned store forwards everything to the factory-built store except dispose. dispose
 * also unregisters the state keeper, so the keeper stops saving once the store ends.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore.Action
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore.Intent
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore.Label
import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore.State
import javax.inject.Inject

/**
 * The same key is used both to read saved state and to register saving, so a restore only finds
 * what was saved under it.
 */
private const val STORE_STATE = "fragment_choose_add_card_type_store_state"

internal class ChooseCardTypeStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: ChooseCardTypeExecutor,
    private val initialModel: ChooseCardTypeScreenModel
){
    fun create() : ChooseCardTypeStore {
        val storeDelegate = storeFactory.create(
            name = this::class.java.name,
            initialState = stateKeeper.get(STORE_STATE) ?: State(initialModel.municipalityId),
            bootstrapper = SimpleBootstrapper(Action.Init),
            executorFactory = { executor },
            reducer = ChooseCardTypeReducer()
        )
        return object : ChooseCardTypeStore,
            Store<Intent, State, Label> by storeDelegate {
            // Disposes the delegate first, then stops state saving for this store.
            override fun dispose() {
                storeDelegate.dispose()
                stateKeeper.unregister()
            }
        }.also { store ->
            registerStateKeeper(store)
        }
    }

    private fun registerStateKeeper(store: ChooseCardTypeStore) {
        // The lambda yields state each time the keeper saves.
        stateKeeper.register(store, STORE_STATE) { state }
    }
}
