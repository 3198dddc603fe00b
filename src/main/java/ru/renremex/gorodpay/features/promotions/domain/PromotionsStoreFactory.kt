/*
 * Builds the promotions MVI store by restoring the last saved State under PROMOTIONS_STORE_STATE,
 * or starting from a default State. It wires the injected executor, a new PromotionsReducer and a
 * bootstrapper that sends Init once. The result is wrapped as a PromotionsStore whose dispose also
 * unregisters the state keeper. Registration happens only after the wrapper exists, so saving
 * reads the live store.
 */
package ru.renremex.gorodpay.features.promotions.domain

import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Intent
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Label
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.Result
import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore.State
import javax.inject.Inject

class PromotionsStoreFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val stateKeeper: SavedStateKeeper,
    private val executor: PromotionsExecutor
){
    fun create(): PromotionsStore {
        val crashTag = javaClass.name
        // Null when nothing was saved before, which the next line turns into a fresh default
        // State.
        val savedState: PromotionsStore.State? = stateKeeper.get(PROMOTIONS_STORE_STATE)
        val initialState = savedState ?: PromotionsStore.State()
        val store: Store<Intent, State, Label> =
            storeFactory.create<Intent, PromotionsStore.Action.Init, Result, State, Label>(
                name = crashTag,
                initialState = initialState,
                bootstrapper = SimpleBootstrapper(PromotionsStore.Action.Init),
                executorFactory = { executor },
                reducer = PromotionsReducer(),
            )
        // Delegation lets the generic store satisfy PromotionsStore; only dispose is overridden,
        // stopping the store before detaching it from the keeper.
        val instance = object : PromotionsStore, Store<Intent, State, Label> by store {
            override fun dispose() {
                store.dispose()
                stateKeeper.unregister()
            }
        }
        registerStateKeeper(instance)
        return instance
    }

    private fun registerStateKeeper(store: PromotionsStore) {
        // The lambda reads state from its receiver, so each save captures whatever state the store
        // holds at that moment.
        stateKeeper.register(store, PROMOTIONS_STORE_STATE) { state }
    }
}
